/*
 * Before the ApplicationClass startup runs, asks the package manager for this package's content
 * providers and builds and creates each one through Robolectric with its ProviderInfo. Any
 * failure, such as a provider class that cannot be loaded, is rethrown unchecked, so the test
 * fails instead of starting without that provider.
 */
package com.fennolor.translator.chat.language.translation.notes.myclasses_wisdom;

import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import org.robolectric.Robolectric;

/**
 * Robolectric takes Test<Application> from the same package: it creates the manifest's content providers
 * (androidx.startup's InitializationProvider among them) before the Application's onCreate, as the device does.
 */
public class TestApplicationClass extends ApplicationClass {
    @Override
    public void onCreate() {
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS);
            // providers is null when the package declares none, and the loop is then skipped.
            if (pi.providers != null) for (ProviderInfo p : pi.providers) {
                @SuppressWarnings("unchecked")
                Class<? extends ContentProvider> c = (Class<? extends ContentProvider>) Class.forName(p.name);
                Robolectric.buildContentProvider(c).create(p);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        super.onCreate();
    }
}
