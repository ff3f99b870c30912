/*
 * Gives every tab page of the main screen the same set of fields. onAttach points four activity
 * fields at the host activity, three settings fields at the shared AppSettings, two database
 * fields at the ChatDatabase instance and two ad fields at one new BaseAdsHelper. The source and
 * target languages are read in onCreate and again on every resume, so a page picks up a language
 * changed elsewhere.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.db.ChatDatabase;
import app.model.TranslationLanguage;
import app.settings.AppSettings;
import app.startup.BaseActivity;
import app.startup.BaseAdsHelper;
import app.support.TranslatorUtils;

/**
 * Base of the main screen's tab pages: the host activity, settings, database, ad loader and the
 * chosen translation languages under the names the pages read.
 */
public class BaseFragment extends Fragment {
    /**
     * All four fields hold the same host activity and are set together in onAttach.
     */
    public FragmentActivity baseActivity;
    public FragmentActivity activity;
    public FragmentActivity context;
    public FragmentActivity hostActivity;
    /**
     * Three names for one AppSettings instance.
     */
    public AppSettings appSettings;
    public AppSettings settings;
    public AppSettings helper;
    public ChatDatabase database;
    public ChatDatabase chatDatabase;
    /**
     * One BaseAdsHelper per attach, shared by both names.
     */
    public BaseAdsHelper adLoader;
    public BaseAdsHelper bannerLoader;
    /**
     * Null until onCreate runs.
     */
    public TranslationLanguage sourceLanguage;
    public TranslationLanguage targetLanguage;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity host = requireActivity();
        baseActivity = activity = this.context = hostActivity = host;
        appSettings = settings = helper = AppSettings.getInstance(host);
        database = chatDatabase = ChatDatabase.getInstance(host);
        // The host must be a BaseActivity; otherwise the cast throws ClassCastException.
        adLoader = bannerLoader = new BaseAdsHelper((BaseActivity) host);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readLanguages();
    }

    @Override
    public void onResume() {
        super.onResume();
        readLanguages();
    }

    private void readLanguages() {
        ArrayList<TranslationLanguage> languages = TranslatorUtils.allLanguages;
        // The stored spinner positions index TranslatorUtils.allLanguages; a position outside the
        // list throws IndexOutOfBoundsException.
        sourceLanguage = languages.get(AppSettings.getSpinnerValueFrom());
        targetLanguage = languages.get(AppSettings.getSpinnerValueTo());
    }
}
