/*
 * Displays one image in a bare ImageView created in code rather than inflated from a layout. Glide
 * loads it from a file path passed in the fragment arguments, or loads a placeholder drawable when
 * no path is given.
 */
package app.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.fennolor.translator.chat.language.translation.notes.R;
import java.io.File;

public final class ImagePreviewFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(this.getContext());
        return imageView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = this.getArguments();
        // Without an arguments bundle, nothing is loaded and the ImageView stays empty.
        if (bundle != null) {
            String filePath = bundle.getString("file_name");
            Object imageSource;
            // A bundle without file_name still shows something, the placeholder drawable, since
            // Glide accepts either a File or a resource ID as the source.
            if (filePath != null) {
                imageSource = new File(filePath);
            } else {
                imageSource = R.drawable.ic_photo_placeholder;
            }

            // Glide.with(view) ties the request to the lifecycle of the view's host, so the load
            // is cleared when that host is destroyed.
            RequestManager requestManager = Glide.with(view);
            RequestBuilder<Drawable> requestBuilder = requestManager.as(Drawable.class).load(imageSource);
            // The cast holds because onCreateView always returns an ImageView.
            requestBuilder.into((ImageView) view);
        }
    }
}
