/*
 * Drives camera translation end to end under Robolectric with native graphics. Setup opens the
 * main activity on its text tab, and openCamera clicks the tab's button to start the camera
 * activity. Each test then captures or picks a picture, answers the cropper through cropWhole, and
 * hands the camera's result back to the main activity through textBroughtBack before reading the
 * tab's input. The system properties camera.picture and camera.front shape what the camera side
 * sees, so they are cleared before and after every test. The helpers only work in that order,
 * because tab, cameraIntent and camera are set by earlier steps.
 */
package com.fennolor.translator.chat.language.translation.notes;

import static com.fennolor.translator.chat.language.translation.notes.ScreenTests.drainStarted;
import static com.fennolor.translator.chat.language.translation.notes.ScreenTests.nextStarted;
import static com.fennolor.translator.chat.language.translation.notes.ScreenTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.camera.core.TorchState;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import app.db.ChatDatabase;
import app.fragments.TranslateFragment;
import app.settings.AppSettings;

import com.canhub.cropper.CropImage;
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.WisdomCameraTranslator;
import com.fennolor.translator.chat.language.translation.notes.myfragments_wisdom.LoadImageCameraFragment;
import com.fennolor.translator.chat.language.translation.notes.myfragments_wisdom.WisdomCameraFragment;
import com.fennolor.translator.chat.language.translation.notes.new_main_activity.MainTabActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Camera translation from the text tab: the camera stand-in copies the picture named by
 * "camera.picture", the host answers the cropper with the whole picture, and Tesseract reads it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTranslationTest {
    /**
     * Main activity built in setup; its shadow records the intent that starts the camera and later
     * receives the camera screen's result.
     */
    MainTabActivity main;
    /**
     * Text tab fragment found among the main activity's fragments; its input ends up holding the
     * text read from the picture.
     */
    TranslateFragment tab;
    /**
     * Intent the tab started for the camera screen, kept so textBroughtBack can deliver the result
     * against that same request.
     */
    Intent cameraIntent;
    /**
     * Camera activity built by openCamera; shown, nextFromCamera, cropWhole and textBroughtBack
     * all read it, so openCamera must run first.
     */
    WisdomCameraTranslator camera;

    /**
     * Prepares fresh state before the main activity exists, because the activity is built last and
     * picks up whatever services, database and settings are in place then.
     */
    @Before
    public void openTextTab() throws Exception {
        LocalServices.start();
        // Drops any static helper left by an earlier test in the same JVM.
        ChatDatabase.databaseHelper = null;
        ScreenTests.deviceServices();
        System.clearProperty("camera.picture");
        System.clearProperty("camera.front");
        AppSettings.getInstance(RuntimeEnvironment.getApplication());
        // commit writes synchronously rather than in the background, so both spinner values are
        // stored before the activity is built below.
        AppSettings.prefs.edit().putInt("SpinnerValueFrom", 27).putInt("SpinnerValueTo", 108).commit();
        main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Runs pending main-looper work so fragments attached after setup are present when the
        // list is searched.
        ShadowLooper.shadowMainLooper().idle();
        // If several fragments match, the last one wins; the assertNotNull below fails setup when
        // there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TranslateFragment) tab = (TranslateFragment) f;
        }
        assertNotNull("text tab shown", tab);
        // Empties the intents started during launch, so the first intent that openCamera reads is
        // the one caused by its own click.
        drainStarted(main);
    }

    @After
    public void clearSettings() {
        // Cleared again so a property set by one test cannot reach the next test running in the
        // same JVM.
        System.clearProperty("camera.picture");
        System.clearProperty("camera.front");
    }

    /** A JPEG picture holding two lines of dark text on white. */
    static File picture(String first, String second) throws Exception {
        // The 1000 by 500 white bitmap holds two lines of 90px black text with baselines at y 180
        // and 360, starting at x 40. That leaves 180 pixels between the lines, so the two lines
        // stay apart.
        Bitmap bitmap = Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setTextSize(90);
        canvas.drawText(first, 40, 180, paint);
        canvas.drawText(second, 40, 360, paint);
        // Written to a temporary JPEG so its path can go into camera.picture or into a file Uri
        // for the picker result.
        File file = File.createTempFile("picture", ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    <T extends Fragment> T shown(Class<T> type) {
        // Casts the fragment found by that id to NavHostFragment and returns its first child of
        // the requested type, or null. Because it can be null, the tests use it as a waitUntil
        // condition.
        NavHostFragment host = (NavHostFragment) camera.getSupportFragmentManager().findFragmentById(0x7f090185);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /**
     * Grants the camera permission before the click, so the camera screen does not stop to ask for
     * it.
     */
    WisdomCameraFragment openCamera() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        tab.binding.backButton.performClick();
        ShadowLooper.shadowMainLooper().idle();
        cameraIntent = nextStarted(main);
        // The assert proves the tab's button starts WisdomCameraTranslator before the test builds
        // that activity from the very same intent.
        assertEquals(WisdomCameraTranslator.class.getName(), cameraIntent.getComponent().getClassName());
        camera = Robolectric.buildActivity(WisdomCameraTranslator.class, cameraIntent).setup().get();
        // The fragment's camera field can still be null when setup returns, so the test polls
        // until both the fragment and its camera exist.
        waitUntil(() -> shown(WisdomCameraFragment.class) != null && shown(WisdomCameraFragment.class).camera != null);
        return shown(WisdomCameraFragment.class);
    }

    Intent nextFromCamera() throws Exception {
        // The one-element array lets the lambda hand back the intent it found.
        // getNextStartedActivity consumes each recorded intent, so every call returns the next new
        // one.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(camera).getNextStartedActivity()) != null);
        // the shutter's white flash is over before the next step
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(200));
        return started[0];
    }

    /** The host's cropper returns the whole picture it was given. */
    void cropWhole(Intent crop) {
        // Only the cropper may come next. The source Uri is read from the cropper's own extras
        // bundle and returned as both Uris of the ActivityResult, so the whole picture is what
        // gets read.
        assertEquals("com.canhub.cropper.CropImageActivity", crop.getComponent().getClassName());
        Uri source = crop.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE).getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        shadowOf(camera).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(source, source, null, new float[0], new Rect(), 0, new Rect(), 1)));
        // Runs work posted while the result is handled, so the caller's asserts see its effects.
        ShadowLooper.shadowMainLooper().idle();
    }

    /** The camera screen's result goes back to the text tab, whose input gets the text. */
    String textBroughtBack() {
        // The camera screen must be finishing with RESULT_OK. Its result intent is then delivered
        // to the main activity as the answer to cameraIntent, and after the looper idles the tab's
        // input text is returned.
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        Intent result = shadowOf(camera).getResultIntent();
        shadowOf(main).receiveResult(cameraIntent, Activity.RESULT_OK, result);
        ShadowLooper.shadowMainLooper().idle();
        return tab.binding.inputText.getText().toString();
    }

    @Test
    public void photoTextComesBackIntoTheInput() throws Exception {
        // First round: the capture copies this two-line picture, and both lines must come back in
        // the input.
        System.setProperty("camera.picture", picture("Good morning", "my friend").getAbsolutePath());
        WisdomCameraFragment shutter = openCamera();
        shutter.controlsBinding.captureButton.performClick();
        cropWhole(nextFromCamera());
        String first = textBroughtBack();
        assertTrue(first, first.contains("Good morning") && first.contains("my friend"));

        // Second round in the same test, with a new picture and a newly built camera activity. The
        // assertFalse below shows the input holds only the new text, not the old lines added to
        // it.
        System.setProperty("camera.picture", picture("Where is the", "station").getAbsolutePath());
        shutter = openCamera();
        shutter.controlsBinding.captureButton.performClick();
        cropWhole(nextFromCamera());
        String second = textBroughtBack();
        assertTrue(second, second.contains("Where is the") && second.contains("station"));
        assertFalse(second.contains("Good morning"));
    }

    @Test
    public void pictureWithoutTextGivesItsMessage() throws Exception {
        // camera.picture stays cleared from setup here. The test expects the toast for that string
        // resource and a camera screen that does not finish, so the user can try again.
        WisdomCameraFragment shutter = openCamera();
        shutter.controlsBinding.captureButton.performClick();
        cropWhole(nextFromCamera());
        assertEquals(camera.getString(0x7f130132), ShadowToast.getTextOfLatestToast());
        assertFalse(camera.isFinishing());
    }

    @Test
    public void pickedImageTextComesBack() throws Exception {
        WisdomCameraFragment shutter = openCamera();
        shutter.controlsBinding.pickImageButton.performClick();
        Intent pick = nextFromCamera();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("Thank you", "very much"))));
        cropWhole(nextFromCamera());
        String text = textBroughtBack();
        assertTrue(text, text.contains("Thank you") && text.contains("very much"));
    }

    @Test
    public void nothingPickedGivesItsMessage() throws Exception {
        WisdomCameraFragment shutter = openCamera();
        shutter.controlsBinding.pickImageButton.performClick();
        // A cancelled pick carrying null data must show its toast message.
        shadowOf(camera).receiveResult(nextFromCamera(), Activity.RESULT_CANCELED, null);
        assertEquals(camera.getString(0x7f13018b), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void torchTurnsOnAndOff() throws Exception {
        WisdomCameraFragment shutter = openCamera();
        // Without camera.front the switch is disabled. Each torch click flips TorchState between
        // ON and OFF, and isCameraStarted is true after the first click and false after the
        // second.
        assertFalse("one lens: no switch", shutter.controlsBinding.cameraSwitch.isEnabled());
        shutter.controlsBinding.torchButton.performClick();
        assertEquals(Integer.valueOf(TorchState.ON), shutter.camera.getCameraInfo().getTorchState().getValue());
        assertTrue(shutter.isCameraStarted);
        shutter.controlsBinding.torchButton.performClick();
        assertEquals(Integer.valueOf(TorchState.OFF), shutter.camera.getCameraInfo().getTorchState().getValue());
        assertFalse(shutter.isCameraStarted);
    }

    @Test
    public void switchesToTheFrontCameraWhichHasNoFlash() throws Exception {
        // Set before opening, this enables the switch. lensFacing starts at 1 and becomes 0 after
        // the click, matching the bound camera's CameraX lens facing. A torch click then toasts
        // the message for that string resource.
        System.setProperty("camera.front", "true");
        WisdomCameraFragment shutter = openCamera();
        assertTrue(shutter.controlsBinding.cameraSwitch.isEnabled());
        assertEquals(1, shutter.lensFacing);
        shutter.controlsBinding.cameraSwitch.performClick();
        assertEquals(0, shutter.lensFacing);
        assertEquals(0, shutter.camera.getCameraInfo().getLensFacing());
        shutter.controlsBinding.torchButton.performClick();
        assertEquals(camera.getString(0x7f13019e), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void volumeDownTakesAPicture() throws Exception {
        System.setProperty("camera.picture", picture("Hello", "world").getAbsolutePath());
        WisdomCameraFragment shutter = openCamera();
        // Counting files before and after shows the volume-down capture saves exactly one new file
        // in outputDirectory before the cropper intent appears.
        int before = shutter.outputDirectory.listFiles().length;
        // onKeyDown must return true, reporting the key as handled.
        assertTrue(camera.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        Intent crop = nextFromCamera();
        assertEquals(before + 1, shutter.outputDirectory.listFiles().length);
        cropWhole(crop);
        String text = textBroughtBack();
        assertTrue(text, text.contains("Hello") && text.contains("world"));
    }

    @Test
    public void galleryListsSharesDeletesAndReads() throws Exception {
        WisdomCameraFragment shutter = openCamera();
        // outputDirectory is emptied so the counts below refer only to the two captures made here.
        for (File old : shutter.outputDirectory.listFiles()) old.delete();
        // The original drawable is kept so the wait below can tell, by reference, when the button
        // gets a new image.
        Drawable icon = shutter.controlsBinding.galleryButton.getDrawable();
        System.setProperty("camera.picture", picture("First photo", "here").getAbsolutePath());
        shutter.controlsBinding.captureButton.performClick();
        nextFromCamera();
        // A few milliseconds pass between the two captures, so the two saves do not happen at the
        // same instant.
        Thread.sleep(5);
        System.setProperty("camera.picture", picture("Second photo", "there").getAbsolutePath());
        shutter.controlsBinding.captureButton.performClick();
        nextFromCamera();
        // the newest photo becomes the gallery button's round thumbnail
        waitUntil(() -> shutter.controlsBinding.galleryButton.getDrawable() != icon);

        shutter.controlsBinding.galleryButton.performClick();
        waitUntil(() -> shown(LoadImageCameraFragment.class) != null && shown(LoadImageCameraFragment.class).binding != null);
        LoadImageCameraFragment gallery = shown(LoadImageCameraFragment.class);
        ViewPager pager = gallery.binding.viewPager;
        // One pager page per saved photo, so two here.
        assertEquals(2, pager.getAdapter().getCount());

        gallery.binding.ivCrop.performClick();
        // ivCrop must open a chooser wrapping ACTION_SEND, whose stream is a content Uri under the
        // app's provider authority rather than a file path.
        Intent chooser = nextFromCamera();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.fennolor.translator.chat.language.translation.notes.provider", shared.getAuthority());

        // layNavigation shows the delete dialog. Confirming closes it and removes one file and one
        // pager page, leaving one of each.
        gallery.binding.layNavigation.performClick();
        assertTrue(gallery.deleteDialog.isShowing());
        ((TextView) gallery.deleteDialogView.findViewById(R.id.btn_yes)).performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertFalse(gallery.deleteDialog.isShowing());
        assertEquals(1, shutter.outputDirectory.listFiles().length);
        assertEquals(1, pager.getAdapter().getCount());

        // tvTitleName sends the current photo to the cropper. Only "photo" is checked because both
        // pictures contain it, whichever one survived the delete.
        gallery.binding.tvTitleName.performClick();
        cropWhole(nextFromCamera());
        String text = textBroughtBack();
        assertTrue(text, text.contains("photo"));
    }

    @Test
    public void galleryGoesBackToTheCamera() throws Exception {
        WisdomCameraFragment shutter = openCamera();
        // A capture first gives the gallery something to show. ivOpenGallery must then bring back
        // WisdomCameraFragment, and the wait passes once the gallery fragment is gone.
        shutter.controlsBinding.captureButton.performClick();
        nextFromCamera();
        shutter.controlsBinding.galleryButton.performClick();
        waitUntil(() -> shown(LoadImageCameraFragment.class) != null && shown(LoadImageCameraFragment.class).binding != null);
        shown(LoadImageCameraFragment.class).binding.ivOpenGallery.performClick();
        waitUntil(() -> shown(WisdomCameraFragment.class) != null && shown(LoadImageCameraFragment.class) == null);
    }
}
