/*
 * Gathers unrelated callbacks and static helpers in one class that keeps no instance state, so
 * each method works only from its arguments and can run in any order. The shown work covers a
 * schema migration that sets period_count and then stamps last_enqueue_time, a parser that turns a
 * settings JSON object into a RetryPolicy, a styled-attribute reader that validates four offsets,
 * tab-indicator bounds and their interpolation, and a converter from a captured image to a rotated
 * Bitmap. updateIndicatorBounds builds on getIndicatorBounds, computing both tabs' bounds and
 * blending only their horizontal edges. Most remaining overrides ignore their inputs and return
 * nothing, null or an already-completed future.
 */
package app.db;

import common.ConfigBundle;
import common.DbExecutor;
import common.ImageProxy;
import common.ImageWrapper;
import common.ResourceHandle;
import storage.MigrationDatabase;
import limits.EventLimits;
import controls.OptionsBase;
import controls.OptionsCallback;
import controls.OptionsImpl;
import controls.OptionsSnapshot;
import futures.FutureUtil;
import futures.ImmediateFuture;
import loader.LoaderCallback;
import docs.DocxTextExtractor;
import styles.StyleAttrs;
import anim.AnimUtils;
import policy.RetryConfig;
import policy.RetryPolicy;
import policy.RetryPolicyProvider;
import text.CustomSpan;
import registry.ConfigurationRegistrar;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProcessingUtil;
import androidx.datastore.core.CorruptionException;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import app.encoding.AbstractValueDecoder;
import app.runner.ProcessedImage;
import com.google.android.material.tabs.TabLayout;
import dimens.DimensionUtils;
import image.options.OptionUpdater;
import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import fonts.FontResolver;
import tabs.ContentSizedView;
import org.json.JSONException;
import org.json.JSONObject;
import results.ResultCallbackHolder;
import chat.ChatCallback;
import async.FutureResult;

/**
 * Implements many unrelated callback interfaces, and most overrides are empty or return fixed
 * values. The static favourites helpers use the shared SQLite handle kept here.
 */
public class ChatDatabase implements OptionsCallback, LoaderCallback, RetryPolicyProvider, ChatCallback, ConfigurationRegistrar, OptionUpdater, ResultCallbackHolder {
    /**
     * Ignores both the index and the value, so nothing is stored.
     */
    @Override
    public void putSerializable(int i, Serializable data) {
    }

    @Override
    public void onStop() {
    }

    /**
     * Accepts the options without reading them, so nothing changes.
     */
    @Override
    public void applyOptions(OptionsBase options) {
    }

    /**
     * Returns the shared ImmediateFuture.EMPTY whatever logIt is, so callers always get an
     * already-completed result.
     */
    @Override
    public FutureResult createFlag(boolean logIt) {
        return ImmediateFuture.EMPTY;
    }

    @Override
    public OptionsBase createOptions() {
        // Returns null rather than an options object, so a caller must check the result before
        // using it.
        return null;
    }

    /**
     * Runs two writes in order on the given database: the conditional period_count update, then
     * the timestamp write.
     */
    @Override
    public void applyMigration(MigrationDatabase db) {
        // Rows where both values are non-zero get period_count 1. The bulk update runs before the
        // timestamp write.
        db.execSQL("UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0");
        // Capacity 1 matches the single column written below.
        ContentValues values = new ContentValues(1);
        values.put("last_enqueue_time", Long.valueOf(System.currentTimeMillis()));
        db.update(values, new Object[0]);
    }

    /**
     * Every field except features is read with a default. A minimal input such as {"features":{}}
     * therefore yields a 3600 s cache, rate 10.0 per minute, backoff base 1.2, a 60 s step and a
     * limit of 8. Reports are collected, while ANRs and build ids are not.
     */
    @Override
    public RetryPolicy parseSettings(ChatDatabase chatDatabase, JSONObject jSONObject) throws JSONException {
        jSONObject.optInt("settings_version", 0);
        int optInt2 = jSONObject.optInt("cache_duration", 3600);
        double optDouble = jSONObject.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double optDouble2 = jSONObject.optDouble("on_demand_backoff_base", 1.2d);
        int optInt3 = jSONObject.optInt("on_demand_backoff_step_duration_seconds", 60);
        EventLimits eventLimits;
        if (jSONObject.has("session")) {
            // A session object present without max_custom_exception_events still gives 8, the same
            // as a missing session.
            eventLimits = new EventLimits(jSONObject.getJSONObject("session").optInt("max_custom_exception_events", 8));
        } else {
            // With no session object, the empty JSONObject yields the default of 8.
            eventLimits = new EventLimits(new JSONObject().optInt("max_custom_exception_events", 8));
        }
        // features is required, and getJSONObject throws JSONException when it is absent.
        JSONObject jSONObject3 = jSONObject.getJSONObject("features");
        // The constructor receives collect_reports, collect_anrs and collect_build_ids in that
        // order.
        RetryConfig retryConfig = new RetryConfig(jSONObject3.optBoolean("collect_reports", true), jSONObject3.optBoolean("collect_anrs", false), jSONObject3.optBoolean("collect_build_ids", false));
        // Without expires_at, expiry is now plus cache_duration, so the default gives now +
        // 3,600,000 ms. Multiplying by 1000L widens to long first, so the product cannot overflow
        // int.
        long currentTimeMillis = jSONObject.has("expires_at") ? jSONObject.optLong("expires_at") : (optInt2 * 1000L) + System.currentTimeMillis();
        // When expires_at is present it is used unchanged as the absolute expiry. The policy then
        // takes expiry, limits, flags, upload rate, backoff base and step seconds in that order.
        return new RetryPolicy(currentTimeMillis, eventLimits, retryConfig, optDouble, optDouble2, optInt3);
    }

    @Override
    public FutureResult createTaskList(ArrayList geofences, int requestCode, int flags) {
        // Ignores the list, request code and flags, and returns an already-completed future
        // holding the shared empty list.
        return FutureUtil.immediateFuture(Collections.EMPTY_LIST);
    }

    @Override
    public FutureResult createResult(int m) {
        // Each call returns a new OptionsImpl in a completed future, whatever m is.
        return FutureUtil.immediateFuture(new OptionsImpl());
    }

    /**
     * Status codes are ignored.
     */
    @Override
    public void onStatus(int statusCode) {
    }

    @Override
    public void onBundle(ConfigBundle configBundle) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSnapshot(OptionsSnapshot optionsSnapshot) {
    }

    @Override
    public void onOpen() {
    }


    /**
     * Reads an item style from a style resource: four offsets, three attributes passed to
     * DbExecutor, one dimension and a font. It then releases the TypedArray and validates the
     * offsets before returning a new ChatDatabase.
     */
    public static ChatDatabase createItemStyle(Context context, int i) {
        // Fails at once when the style resource ID is 0.
        AbstractValueDecoder.checkArgumentMessage("Cannot create a CalendarItemStyle with a styleResId of 0", i != 0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, StyleAttrs.CALENDAR_ITEM_STYLE);
        // Indices 0, 2, 1 and 3 become left, top, right and bottom, so the attribute order differs
        // from the Rect argument order.
        int dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(0, 0);
        int dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(2, 0);
        int dimensionPixelOffset3 = obtainStyledAttributes.getDimensionPixelOffset(1, 0);
        int dimensionPixelOffset4 = obtainStyledAttributes.getDimensionPixelOffset(3, 0);
        new Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4);
        // Indices 4, 9 and 7 each go through applyAttribute while the TypedArray is still open.
        DbExecutor.applyAttribute(context, obtainStyledAttributes, 4);
        DbExecutor.applyAttribute(context, obtainStyledAttributes, 9);
        DbExecutor.applyAttribute(context, obtainStyledAttributes, 7);
        obtainStyledAttributes.getDimensionPixelSize(8, 0);
        // Font resource ids at 5 and 6 default to 0 when absent. The font is resolved and loaded
        // before the array is recycled.
        FontResolver.resolve(context, obtainStyledAttributes.getResourceId(5, 0), obtainStyledAttributes.getResourceId(6, 0)).load();
        // recycle must follow the last read. Missing attributes read as 0 and pass the
        // non-negative checks.
        obtainStyledAttributes.recycle();
        ChatDatabase calendarItemStyle = new ChatDatabase();
        // Validation runs after recycle, so it works on the int offsets already copied out rather
        // than on the TypedArray.
        AbstractValueDecoder.checkNonNegative(dimensionPixelOffset);
        AbstractValueDecoder.checkNonNegative(dimensionPixelOffset2);
        AbstractValueDecoder.checkNonNegative(dimensionPixelOffset3);
        AbstractValueDecoder.checkNonNegative(dimensionPixelOffset4);
        return calendarItemStyle;
    }

    /**
     * A null view yields an empty rect. Unless layout.H0 is true, a ContentSizedView gets bounds
     * around its content, centred on the tab, at least 24 dp wide. Any other view gets its full
     * bounds.
     */
    public static RectF getIndicatorBounds(TabLayout layout, View view) {
        if (view == null) {
            return new RectF();
        }
        if (!layout.H0 && (view instanceof ContentSizedView)) {
            ContentSizedView contentSizedView = (ContentSizedView) view;
            int contentWidth = contentSizedView.getContentWidth();
            int contentHeight = contentSizedView.getContentHeight();
            // The minimum is 24 dp truncated to whole pixels. Where 24 dp is 48 px, content 30 px
            // wide widens to 48, while content 60 px wide stays 60.
            int dpToPx = (int) DimensionUtils.dpToPx(contentSizedView.getContext(), 24);
            if (contentWidth < dpToPx) {
                contentWidth = dpToPx;
            }
            // Bounds of the tab content, centred in the tab
            int centerX = (contentSizedView.getLeft() + contentSizedView.getRight()) / 2;
            int centerY = (contentSizedView.getTop() + contentSizedView.getBottom()) / 2;
            int halfWidth = contentWidth / 2;
            // Vertical example: a tab from 0 to 100 with content height 40 gives centerY 50, top
            // 30 and bottom 70.
            int top = centerY - contentHeight / 2;
            // Example: a tab spanning 100 to 300 with content width 60 gives centerX 200 and
            // horizontal bounds 170 to 230. Integer halving drops odd pixels.
            int bottom = contentHeight / 2 + centerY;
            return new RectF(centerX - halfWidth, top, halfWidth + centerX, bottom);
        }
        // getLeft and the other edges are relative to the view's parent, so these bounds share the
        // coordinate space of the content branch above.
        return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }


    /**
     * A null string writes nothing.
     */
    public static void writeIfNotNull(StringWriter stringWriter, String str) throws IOException {
        if (str == null) {
            return;
        }
        stringWriter.write(str);
    }

    @Override
    public Object handleCorruption(CorruptionException corruptionException) {
        // Rethrows the corruption unchanged. sneakyThrow lets the checked exception escape without
        // being declared.
        throw sneakyThrow(corruptionException);
    }

    @Override
    public void updateDigest(byte[] bytes, Object value, MessageDigest messageDigest) {
    }


    /**
     * Expects a ProcessedImage holding a format, image data and a rotation in degrees. On either
     * path it returns a Bitmap already turned by that rotation.
     */
    public Object convertToBitmap(Object obj) throws Exception {
        Bitmap bitmap;
        ImageWrapper imageWrapper = null;
        // An argument that is not a ProcessedImage throws ClassCastException here, before any
        // resource is opened.
        ProcessedImage processedImage = (ProcessedImage) obj;
        int format = processedImage.format;
        Object data = processedImage.data;
        int rotation = processedImage.rotation;
        try {
            try {
                // Format 35 takes the YUV path, and 256 and 4101 are decoded and then rotated. Any
                // other format throws IllegalArgumentException.
                if (format != 35) {
                    if (format != 256 && format != 4101) {
                        throw new IllegalArgumentException("Invalid postview image format : " + format);
                    }
                    ImageProxy imageProxy = (ImageProxy) data;
                    Bitmap decoded = DocxTextExtractor.toBitmap(imageProxy);
                    // The proxy is released once its bitmap has been decoded, before the rotation
                    // is applied.
                    imageProxy.close();
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    // The rotation matrix is applied with filtering, and createBitmap sizes the
                    // result to the rotated image, so a 640x480 decode at 90 degrees returns
                    // 480x640.
                    bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
                } else {
                    ImageProxy yuvImage = (ImageProxy) data;
                    // At 90 or 270 degrees, width and height swap because the output is sized for
                    // the rotated image: 640x480 becomes 480x640.
                    boolean rotated = rotation % 180 != 0;
                    int width = rotated ? yuvImage.getHeight() : yuvImage.getWidth();
                    int height = rotated ? yuvImage.getWidth() : yuvImage.getHeight();
                    imageWrapper = new ImageWrapper(DocxTextExtractor.createBuffer(width, height, 1, 2));
                    // The scratch buffer is 4 bytes per pixel of the unrotated image, so 640x480
                    // needs 1,228,800 bytes.
                    ResourceHandle converted = ImageProcessingUtil.d(yuvImage, imageWrapper, ByteBuffer.allocateDirect(yuvImage.getWidth() * yuvImage.getHeight() * 4), rotation, false);
                    // The source proxy is closed before the null check, so it is released even
                    // when conversion returns null.
                    yuvImage.close();
                    if (converted == null) {
                        throw new ImageCaptureException("Can't covert YUV to RGB", null);
                    }
                    bitmap = DocxTextExtractor.toBitmap(converted);
                    // The converted handle is closed once its bitmap exists, and the bitmap alone
                    // is returned.
                    converted.close();
                }
            } catch (UnsupportedOperationException e) {
                // An UnsupportedOperationException from either path is wrapped as an
                // ImageCaptureException.
                throw new ImageCaptureException("Can't convert " + (format == 35 ? "YUV" : "JPEG") + " to bitmap", e);
            }
            // Returning inside the try still runs the finally block below before control leaves.
            return bitmap;
        } finally {
            // The wrapper exists only on the YUV path and is closed whether conversion succeeds or
            // fails.
            if (imageWrapper != null) {
                imageWrapper.close();
            }
        }
    }

    public boolean isTextSpan(CharSequence text) {
        // Only CustomSpan instances count. Null gives false, because instanceof is false for null.
        return text instanceof CustomSpan;
    }

    /**
     * Moves left and right between the two tabs' bounds by fraction f. Top and bottom keep the
     * drawable's current values.
     */
    public void updateIndicatorBounds(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        // Bounds are recomputed for both tabs on each call, so a null view contributes a rect with
        // all edges 0.
        RectF indicatorBounds = getIndicatorBounds(tabLayout, view);
        RectF indicatorBounds2 = getIndicatorBounds(tabLayout, view2);
        // Left and right edges are truncated to int before interpolation, which drops fractional
        // pixels.
        drawable.setBounds(AnimUtils.lerp(f, (int) indicatorBounds.left, (int) indicatorBounds2.left), drawable.getBounds().top, AnimUtils.lerp(f, (int) indicatorBounds.right, (int) indicatorBounds2.right), drawable.getBounds().bottom);
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Erasure makes this cast unchecked, so the original throwable propagates as it is. The
        // declared RuntimeException return is never produced.
        throw (T) throwable;
    }
}
