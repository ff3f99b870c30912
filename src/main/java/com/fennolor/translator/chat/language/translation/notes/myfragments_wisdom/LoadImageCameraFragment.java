/*
 * Shows the files of one directory accepted by JpgFileFilter in a swipeable pager, and runs
 * on-device text recognition on a given bitmap. onCreate lists those files from the root directory
 * in the navigation arguments and sorts them into mediaList. onCreateView binds the layout's
 * required views, and onViewCreated wires the pager adapter, the page listener and the title,
 * gallery, share and delete buttons, each of which is given this fragment. recognizeText joins the
 * detected text blocks into top-to-bottom lines and returns them to the calling activity, or shows
 * a toast when nothing was read.
 */
package com.fennolor.translator.chat.language.translation.notes.myfragments_wisdom;

import app.listener.GenericDispatcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.fennolor.translator.chat.language.translation.notes.R;
import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;

import app.fragments.ImageActionListener;
import app.fragments.MediaClickListener;
import app.fragments.JpgFileFilter;
import app.fragments.ValueListener;
import app.fragments.LoadImageCameraFragmentArgs;
import fragments.MediaPagerAdapter;

import com.canhub.cropper.CropImageContract;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import app.support.DisplayCutoutInsetsListener;

import app.databinding.FragmentPhotoBinding;

import views.ViewFinder;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LoadImageCameraFragment extends Fragment {
    public FragmentPhotoBinding binding;
    /**
     * Recognized lines are appended here, one per text block, and the whole buffer is sent as the
     * result.
     */
    public final StringBuilder recognizedText = new StringBuilder();
    public AlertDialog deleteDialog;
    /**
     * Navigation arguments are parsed on the first getValue, which happens in onCreate;
     * requireArguments throws if the fragment was created without arguments.
     */
    public final Lazy args = LazyKt.lazy(() -> LoadImageCameraFragmentArgs.fromBundle(requireArguments()));
    /**
     * Files of the root directory in display order; this stays an empty list rather than null when
     * listing fails.
     */
    public ArrayList mediaList;
    public int currentPosition;
    public View deleteDialogView;
    /**
     * This is registered while the fragment is constructed, because registerForActivityResult has
     * to be called before the fragment is created; the crop result is handed to GenericDispatcher.
     */
    public final ActivityResultLauncher resultLauncher = this.registerForActivityResult(new CropImageContract(), new GenericDispatcher(this, 2));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The required views are looked up in order; viewId always holds the id of the last
        // lookup, so the exception names the view that was missing.
        View view = inflater.inflate(R.layout.fragment_photo, container, false);
        int viewId = R.id.ivOpenGallery;
        ImageButton ivOpenGallery = (ImageButton) ViewFinder.findChildViewById(viewId, view);

        if (ivOpenGallery != null) {
            viewId = R.id.layControlGallery;
            ConstraintLayout controlsLayout = (ConstraintLayout) ViewFinder.findChildViewById(viewId, view);

            if (controlsLayout != null) {
                viewId = R.id.layNavigation;
                ImageButton layNavigation = (ImageButton) ViewFinder.findChildViewById(viewId, view);

                if (layNavigation != null) {
                    viewId = R.id.tvTitleName;
                    TextView tvTitleName = (TextView) ViewFinder.findChildViewById(viewId, view);

                    if (tvTitleName != null) {
                        viewId = R.id.viewPager;

                        ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(viewId, view);
                        if (viewPager != null) {
                            viewId = R.id.ivCrop;
                            ImageButton ivCrop = (ImageButton) ViewFinder.findChildViewById(viewId, view);
                            if (ivCrop != null) {
                                // Reached only when all six lookups succeed; binding stays null
                                // until then and is cleared again in onDestroyView.
                                binding = new FragmentPhotoBinding((ConstraintLayout) view, ivOpenGallery, controlsLayout, layNavigation, tvTitleName, viewPager, ivCrop);
                                return view;
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance, and with it mediaList, is kept across configuration changes, so onCreate
        // does not list the directory again after a rotation.
        setRetainInstance(true);
        // listFiles returns null when the path is not a directory or cannot be read, and the else
        // branch turns that into an empty list.
        File[] mediaFiles = (new File(((LoadImageCameraFragmentArgs) args.getValue()).getRootDirectory())).listFiles(new JpgFileFilter(0));
        if (mediaFiles != null) {
            Object[] sortedFiles = mediaFiles;
            // The natural order of File compares pathnames, so reversing it sorts names in
            // descending order: IMG_2.jpg comes before IMG_1.jpg.
            Comparator comparator = Collections.reverseOrder();
            if (sortedFiles.length != 0) {
                // The array is copied before it is sorted, and an array with a single element is
                // left unsorted.
                sortedFiles = Arrays.copyOf(sortedFiles, sortedFiles.length);
                if (sortedFiles.length > 1) {
                    Arrays.sort(sortedFiles, comparator);
                }
            }

            List mediaFilePaths = Arrays.asList(sortedFiles);
            // Arrays.asList returns a fixed-size view, so its contents are copied into a resizable
            // ArrayList.
            mediaList = new ArrayList(mediaFilePaths);
        } else {

            mediaList = new ArrayList();
        }
    }

    @Override
    public final void onDestroyView() {
        // The fragment instance outlives its view, so the binding is dropped here and must not be
        // used until onCreateView runs again.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no images, the delete and share buttons are disabled because they have
        // nothing to act on.
        if (mediaList.isEmpty()) {
            binding.layNavigation.setEnabled(false);
            binding.ivCrop.setEnabled(false);
        }

        ViewPager viewPager = binding.viewPager;
        // Keeps two pages on each side of the current one alive, so nearby images are not rebuilt
        // on every swipe.
        viewPager.setOffscreenPageLimit(2);
        FragmentManager childFragmentManager = getChildFragmentManager();
        // The adapter gets this fragment and its child fragment manager, so its page fragments
        // become children of this one.
        viewPager.setAdapter(new MediaPagerAdapter(this, childFragmentManager));
        ValueListener pageListener = new ValueListener(this);
        // Page change listeners are kept in the pager's own list.
        viewPager.addOnPageChangeListener(pageListener);
        ImageActionListener titleListener = new ImageActionListener(this, 0);
        TextView titleView = binding.tvTitleName;
        titleView.setOnClickListener(titleListener);
        // Display cutouts exist from API 28 on. Insets available now are applied at once when the
        // view is already attached, and the listener handles insets delivered later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ConstraintLayout contentLayout = binding.layControlGallery;
            WindowInsets rootWindowInsets = contentLayout.getRootWindowInsets();
            if (rootWindowInsets != null) {
                DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    contentLayout.setPadding(displayCutout.getSafeInsetLeft(), displayCutout.getSafeInsetTop(), displayCutout.getSafeInsetRight(), displayCutout.getSafeInsetBottom());
                }
            }

            contentLayout.setOnApplyWindowInsetsListener(new DisplayCutoutInsetsListener(contentLayout));
        }

        ImageActionListener galleryListener = new ImageActionListener(this, 1);
        ImageButton galleryButton = binding.ivOpenGallery;
        galleryButton.setOnClickListener(galleryListener);
        MediaClickListener shareListener = new MediaClickListener(this, view, 0);
        ImageButton shareButton = binding.ivCrop;
        // The ivCrop button gets the share listener, and the layNavigation button gets the delete
        // listener.
        shareButton.setOnClickListener(shareListener);
        MediaClickListener deleteListener = new MediaClickListener(this, view, 1);
        ImageButton deleteButton = binding.layNavigation;
        deleteButton.setOnClickListener(deleteListener);
    }

    public final void recognizeText(Bitmap imageBitmap) {
        // A new recognizer is built on each call and released in the finally block, even when
        // detection throws.
        TextRecognizer textRecognizer = (new TextRecognizer.Builder(this.requireActivity())).build();

        try {
            // When the detector is not operational, the method returns without a toast and without
            // a result.
            if (textRecognizer.isOperational()) {
                Frame imageFrame = new Frame.Builder().setBitmap(imageBitmap).build();
                SparseArray<TextBlock> textBlocks = textRecognizer.detect(imageFrame);
                List textBlockList = new ArrayList();
                int blockCount = textBlocks.size();

                for (int index = 0; index < blockCount; index++) {
                    TextBlock textBlock = textBlocks.valueAt(index);
                    textBlockList.add(textBlock);
                }

                // Blocks are ordered by the top edge of their bounding box so the text reads top
                // to bottom; tops of 120 and 40 put the block at 40 first. Collections.sort is
                // stable, so blocks with equal tops keep the detector's order.
                Collections.sort(textBlockList, (a, b) -> Integer.compare(((TextBlock) a).getBoundingBox().top, ((TextBlock) b).getBoundingBox().top));

                for (Iterator iterator = textBlockList.iterator(); iterator.hasNext(); ) {
                    // Every block is followed by a newline, so any detected block makes the buffer
                    // non-empty.
                    recognizedText.append(((TextBlock) iterator.next()).getValue()).append("\n");
                }

                if (!TextUtils.isEmpty(recognizedText.toString())) {
                    Intent intent = new Intent(requireContext(), MainTabActivity.class);
                    intent.putExtra("text", recognizedText.toString());
                    // RESULT_OK with the text extra goes back to the activity that started this
                    // one, and this activity is then closed.
                    requireActivity().setResult(Activity.RESULT_OK, intent);
                    requireActivity().finish();
                } else {
                    com.bumptech.glide.ToastsAndEvents.showShort(requireActivity(), getString(R.string.no_text_detected));
                }
            }
        } finally {
            // A failure while releasing must not replace the recognition outcome.
            try {
                textRecognizer.release();
            } catch (java.lang.Exception ignore) {
            }
        }
    }
}
