/*
 * Pages through the fragment's mediaList with one ImagePreviewFragment per file, and gives each
 * page its file's absolute path under the "file_name" argument. The page count is read from
 * mediaList on every call, so additions and removals show once the adapter is told its data
 * changed.
 */
package fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.fragments.ImagePreviewFragment;

import com.fennolor.translator.chat.language.translation.notes.myfragments_wisdom.LoadImageCameraFragment;

import java.io.File;

public final class MediaPagerAdapter extends FragmentStatePagerAdapter {
    public final LoadImageCameraFragment fragment;

    public MediaPagerAdapter(LoadImageCameraFragment fragment, FragmentManager fragmentManager) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state; nearby pages stay started but not resumed.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.mediaList.size();
    }

    @Override
    public Fragment getItem(int position) {
        ImagePreviewFragment page = new ImagePreviewFragment();
        Bundle args = new Bundle();
        // Each entry of mediaList is cast to File, so the list must hold only File objects.
        args.putString("file_name", ((File) fragment.mediaList.get(position)).getAbsolutePath());
        page.setArguments(args);
        return page;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after a delete, so a removed photo does not stay on screen.
        return POSITION_NONE;
    }
}
