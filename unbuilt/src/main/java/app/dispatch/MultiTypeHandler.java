package app.dispatch;

import analytics.CrashlyticsListener;
import app.dispatch.MultiTaskHandler;
import app.encoding.AbstractValueDecoder;
import app.runner.ProcessedImage;
import app.versions.ObjectWrapper;
import appsettings.RetryPolicy;
import billing.BillingConnection;
import boundary.BoundaryProxy;
import callbacks.PeerCallback;
import camera.CameraImage;
import camera.ConfigTarget;
import camera.ResourceHandle;
import capture.ImageRequest;
import completers.CompleterAttachable;
import completers.ResultCompleter;
import configutils.PreferenceUtils;
import contentinfo.ContentInfoHelper;
import contentinfo.ContentInfoInterface;
import contentinfo.ContentInfoWrapper;
import continuations.TaskContinuation;
import crashreport.CrashController;
import crashreport.CrashlyticsTasks;
import crashreport.UncaughtExceptionTask;
import enums.EnumOrdinals;
import eventlog.EventLogger;
import eventlog.EventLoggerImpl;
import exifio.ExifStreamReader;
import functions.Mapper;
import futureutils.FutureCallbackSource;
import futureutils.FutureUtil;
import futureutils.ListFuture;
import futureutils.ListenableFutureSource;
import gestures.GestureCallback;
import holders.ControllerHolder;
import holders.SourceValue;
import imaging.ExifData;
import imaging.ImageRectUtil;
import listenable.FutureResult;
import messages.MessageFormatter;
import nodeprovider.AccessibilityNode;
import nodeprovider.ProviderBridge;
import nodeprovider.ProviderBridgeApi26;
import nodeprovider.TextCallback;
import options.Defaults;
import options.LockHolder;
import options.OptionKey;
import options.OptionValue;
import options.OptionsBase;
import options.OptionsHolder;
import options.OptionsProvider;
import options.OptionsStore;
import options.ProviderContract;
import pdfparser.PdfArrayValue;
import pdfparser.PdfDictValue;
import pdfparser.PdfLiteralValue;
import pdfparser.PdfNameValue;
import pdfparser.PdfNumberValue;
import pdfparser.PdfStringValue;
import pdfparser.PdfValue;
import pdfparser.Tokenizer;
import quirks.DeviceQuirks;
import results.ResultFactory;
import settings.SettingsProvider;
import sqlconnection.SupportConnection;
import sqldriver.DatabaseConnection;
import sqldriver.DatabaseDriver;
import sqlitehelper.DatabaseOpenHelper;
import targets.TargetConfig;
import textutils.StringUtils;
import utils.DocxTextExtractor;
import webmessage.MessageData;
import webmessage.PostMessageListener;
import android.content.ClipData;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.view.ContentInfo;
import android.view.GestureDetector;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;
import androidx.camera.core.internal.utils.ImageUtil;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import alert.AlertParams;
import dialogs.AlertDialogBuilder;

public class MultiTypeHandler implements WebMessageListenerBoundaryInterface, OptionsProvider, ListenableFutureSource, ContentInfoInterface, DatabaseDriver, OptionsHolder, FutureCallbackSource, CompleterAttachable, CrashlyticsListener, OnCompleteListener, SuccessContinuation, TextCallback, ItemLongClickListener, ItemSelectionListener {
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public OptionValue getOptional(OptionKey key) {
        OptionValue value;
        switch (this.kind) {
            default:
                value = PreferenceUtils.getOptional(this, key);
                break;
        }
        return value;


    }

    @Override
    public boolean contains(OptionKey key) {
        boolean found;
        switch (this.kind) {
            default:
                found = PreferenceUtils.contains(this, key);
                break;
        }
        return found;


    }

    @Override
    public void inject(MultiTaskHandler multiTaskHandler) {
        // Kind 3 forwards injection to its base instead of handling it through PreferenceUtils.
        switch (this.kind) {
            case 3:
                getBase().inject(multiTaskHandler);
                break;
            default:
                PreferenceUtils.inject(this, multiTaskHandler);
                break;
        }
    }

    @Override
    public Object getOrDefault(OptionKey key, Object obj) {
        Object result;
        switch (this.kind) {
            default:
                result = PreferenceUtils.getOrDefault(this, key, obj);
                break;
        }
        return result;


    }

    @Override
    public Set getKeys() {
        Set keys;
        switch (this.kind) {
            default:
                keys = PreferenceUtils.getKeys(this);
                break;
        }
        return keys;


    }

    /**
     * Only kind 3 has its own base, the target. Every other kind reports Defaults.EMPTY.
     */
    @Override
    public OptionsBase getBase() {
        OptionsBase base;
        switch (this.kind) {
            case 3:
                base = (OptionsBase) this.target;
                break;
            default:
                base = Defaults.EMPTY;
                break;
        }
        return base;
    }

    @Override
    public Object lookup(OptionKey key) {
        switch (this.kind) {
            default:
                return PreferenceUtils.lookup(this, key);
        }
    }

    @Override
    public Set getSetOf(OptionKey key) {
        switch (this.kind) {
            default:
                return PreferenceUtils.getSetOf(this, key);
        }
    }

    @Override
    public Object put(OptionKey key, OptionValue optionValue) {
        switch (this.kind) {
            default:
                return PreferenceUtils.put(this, key, optionValue);
        }
    }

    public void verifyNotSet() {

        // getBase must be a Defaults here, which holds for kind 3 only when target is one. A
        // non-null reserved option is rejected by throwing.
        if (((Defaults) getBase()).getOrDefault(OptionsHolder.RESERVED_OPTION, null) != null) {
            throw new ClassCastException();
        }

    }







    /**
     * Kinds without a case here leave target null until it is set from outside.
     */
    public MultiTypeHandler(int kind) {

        this.kind = kind;
        switch (kind) {
            case 4:
                OptionsStore store = OptionsStore.create();
                this.target = store;
                OptionKey key = TargetConfig.OPTION_TARGET_CLASS;
                Class<?> cls = (Class) store.getOrDefault(key, null);
                // A target class that is already configured must be ConfigTarget, or construction
                // fails.
                if (cls == null || cls.equals(ConfigTarget.class)) {
                    store.insert(key, ConfigTarget.class);
                    OptionKey optionKey = TargetConfig.OPTION_TARGET_NAME;
                    if (store.getOrDefault(optionKey, null) == null) {
                        // Appending a random UUID makes the default name differ per instance. An
                        // existing name is kept.
                        store.insert(optionKey, ConfigTarget.class.getCanonicalName() + "-" + UUID.randomUUID());
                        return;
                    }
                    return;
                }
                throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
            case 10:
                // API 26 and above get the newer bridge.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = new ProviderBridgeApi26(this);
                    return;
                } else {
                    this.target = new ProviderBridge(this);
                    return;
                }
            case 13:
                this.target = new LockHolder(new Object());
                return;
            case 22:
                // The registry may return null. findJpegEnd then leaves arrays untrimmed.
                this.target = (LargeJpegImageQuirk) DeviceQuirks.REGISTRY.get(LargeJpegImageQuirk.class);
                return;
            default:
                return;
        }
    }


    public MultiTypeHandler(SourceValue sourceValue) {
        super();
        this.kind = 12;
        this.target = new ObjectWrapper(sourceValue);
    }

    public MultiTypeHandler(DatabaseOpenHelper databaseOpenHelper) {
        super();
        this.kind = 11;
        KotlinUtils.requireParam(databaseOpenHelper, "openHelper");
        this.target = databaseOpenHelper;
    }


    public MultiTypeHandler(boolean initialValue) {
        super();
        this.kind = 23;
        AtomicBoolean atomicBoolean = new AtomicBoolean();
        this.target = atomicBoolean;
        atomicBoolean.set(initialValue);
    }

    public MultiTypeHandler(ClipData clipData, int source) {
        super();
        this.kind = 7;
        this.target = ContentInfoHelper.newBuilder(clipData, source);
    }

    public MultiTypeHandler(Context context, GestureCallback gestureCallback) {
        super();
        this.kind = 8;
        this.target = new GestureDetector(context, gestureCallback, null);
    }

    @Override
    public DatabaseConnection open(String fileName) {
        KotlinUtils.requireParam(fileName, "fileName");
        DatabaseOpenHelper openHelper = (DatabaseOpenHelper) this.target;
        String databaseName = openHelper.getDatabaseName();
        // A helper with no database name can only open ":memory:". Any file name is rejected.
        if (databaseName == null) {
            if (!fileName.equals(":memory:")) {
                String message = PreferenceUtils.concat("This driver is configured to open an in-memory database but a file-based named '",
                        fileName, "' was requested.");
                throw new IllegalArgumentException(message);
            }
        } else if (!databaseName.equals(fileName)
                && !StringUtils.afterLast(databaseName, '/', databaseName).equals(StringUtils.afterLast(fileName, '/', fileName))) {
            String message = "This driver is configured to open a database named '" + openHelper.getDatabaseName() + "' but '"
                    + fileName + "' was requested.";
            throw new IllegalArgumentException(message);
        }
        // Every connection wraps the helper's writable database, regardless of the name that
        // matched.
        return new SupportConnection(openHelper.writableDatabase());
    }


    @Override
    public FutureResult apply(Object obj) {
        return FutureUtil.completed(((Mapper) this.target).apply(obj));
    }

    @Override
    public Object attachCompleter(ResultCompleter resultCompleter) {
        ListFuture listFuture = (ListFuture) this.target;
        // A completer may be attached only once. A second attach fails the state check.
        AbstractValueDecoder.checkState("The result can only set once!", listFuture.completer == null);
        listFuture.completer = resultCompleter;
        return "ListFuture[" + this + "]";
    }


    @Override
    public boolean advancePage(View view) {
        int currentItem = ((ViewPager2) view).getCurrentItem() + 1;
        ViewPager2 viewPager2 = (ViewPager2) ((BillingConnection) this.target).viewPager;
        // The page only advances while t0 is set. The click is still reported as handled.
        if (viewPager2.t0) {
            viewPager2.c(currentItem);
        }
        return true;
    }

    public AccessibilityNode getChild(int id) {
        return null;
    }

    @Override
    public ContentInfoWrapper build2() {
        return new ContentInfoWrapper(new ObjectWrapper(((ContentInfo.Builder) this.target).build()));
    }


    public AccessibilityNode getChildOrNull(int id) {
        return null;
    }





    @Override
    public String[] getSupportedFeatures() {
        // Advertises the listener and array-buffer support that onPostMessage reads.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    public ProcessedImage buildJpegImage(ImageRequest imageRequest, int format) {
        ProcessedImage processoImagemOutput = imageRequest.packet;
        CameraImage imageProxy = (CameraImage) processoImagemOutput.image;
        byte[] bArr;
        IncorrectJpegMetadataQuirk incorrectJpegMetadataQuirk = (IncorrectJpegMetadataQuirk) ((ObjectWrapper) this.target).value;
        int startIndex = 0;

        if (incorrectJpegMetadataQuirk != null) {
            ByteBuffer buffer = imageProxy.planes()[0].getBuffer();
            int capacity = buffer.capacity();
            bArr = new byte[capacity];
            buffer.rewind();
            buffer.get(bArr);
            // The fallback search starts at offset 2, so the marker at the head of the buffer is
            // never matched; only a later FF D8 (-1, -40) moves the start.
            int soiSearch = 2;
            int segment = 2;
            while (true) {
                byte marker;
                // Each step needs four readable bytes (marker pair plus length pair). Running past
                // the end or meeting a byte other than 0xFF (-1 as a signed byte) counts as a
                // broken chain and switches to the fallback search below.
                if (segment + 4 <= capacity && (marker = bArr[segment]) == -1) {
                    // skip marker segments until the start-of-scan marker
                    if (marker != -1 || bArr[segment + 1] != -38) {
                        // The two bytes after the marker are a big-endian segment length that
                        // counts themselves but not the two marker bytes, hence the +2. Example:
                        // FF E1 00 10 at offset 2 puts the next marker at 2 + 16 + 2 = 20.
                        segment += (((bArr[segment + 2] & 255) << 8) | (bArr[segment + 3] & 255)) + 2;
                        continue;
                    }
                } else {
                    // metadata is broken: look for the start-of-image marker
                    while (true) {
                        int next = soiSearch + 1;
                        if (next > capacity) {
                            startIndex = -1;
                            break;
                        }
                        if (bArr[soiSearch] == -1 && bArr[next] == -40) {
                            startIndex = soiSearch;
                            break;
                        }
                        soiSearch = next;
                    }
                    // With no later start-of-image marker, bArr keeps the full copy made above,
                    // untouched.
                    if (startIndex == -1) {
                        break;
                    }
                }
                // Reached either with startIndex 0, when the chain reached start-of-scan, or with
                // the offset found by the fallback search. The copy ends at the buffer's limit,
                // not its capacity.
                bArr = Arrays.copyOfRange(bArr, startIndex, buffer.limit());
                break;
            }
        } else {
            ByteBuffer buffer = imageProxy.planes()[0].getBuffer();
            bArr = new byte[buffer.capacity()];
            buffer.rewind();
            buffer.get(bArr);
        }
        ExifData imageExif = processoImagemOutput.exif;
        Objects.requireNonNull(imageExif);
        Size imagePadres = processoImagemOutput.size;
        Matrix matrix = processoImagemOutput.transform;
        ProviderContract optionUnpacker = processoImagemOutput.captureResult;
        Rect roi = processoImagemOutput.cropRect;
        int orientation = processoImagemOutput.rotation;
        ProcessedImage jpegImage2 = new ProcessedImage(bArr, imageExif, format, imagePadres, roi, orientation, matrix, optionUnpacker);
        return jpegImage2;
    }

    /**
     * Returns how many leading bytes of bArr form the JPEG. This is at most bArr.length, and never
     * -1.
     */
    public int findJpegEnd(byte[] bArr) {
        LargeJpegImageQuirk largeJpegImageQuirk = (LargeJpegImageQuirk) this.target;
        if (largeJpegImageQuirk != null) {
            // Trimming only runs for a listed brand and model, when LargeJpegImageQuirk.b() holds,
            // or when the array exceeds 10,000,000 bytes. Otherwise, and whenever the quirk is
            // null, the full length is returned.
            if (("Samsung".equalsIgnoreCase(Build.BRAND) && LargeJpegImageQuirk.a.contains(Build.MODEL.toUpperCase(Locale.US))) || LargeJpegImageQuirk.b() || bArr.length > 10000000) {
                int length = bArr.length;
                int segment = 2;
                while (true) {
                    // Same segment walk as in buildJpegImage. A byte that is not 0xFF, or too few
                    // bytes left, stops the walk and the full length is returned.
                    if (segment + 4 <= length) {
                        byte marker = bArr[segment];
                        if ((marker & 255) == 255) {
                            int scan = segment + 2;
                            int segmentLength = ((bArr[scan] & 255) << 8) | (bArr[segment + 3] & 255);
                            if ((marker & 255) != 255 || (bArr[segment + 1] & 255) != 218) {
                                segment += segmentLength + 2;
                            } else {
                                // after the start-of-scan marker, look for the end-of-image marker
                                int end;
                                while (true) {
                                    int candidate = scan + 2;
                                    // candidate <= length keeps scan + 1 inside the array. The
                                    // returned value is exclusive: the index just past FF D9.
                                    if (candidate <= bArr.length) {
                                        if ((bArr[scan] & 255) == 255 && (bArr[scan + 1] & 255) == 217) {
                                            end = candidate;
                                            break;
                                        }
                                        scan++;
                                    } else {
                                        end = -1;
                                        break;
                                    }
                                }
                                if (end != -1) {
                                    return end;
                                }
                                break;
                            }
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        return bArr.length;
    }

    /**
     * The source image is closed exactly once, on success or on any failure, including the
     * unexpected-format throw. The catch rethrows after closing.
     */
    public Object processImage(Object obj) throws Exception {
        ProcessedImage processoImagemOutput;
        ImageRequest imageRequest = (ImageRequest) obj;
        ProcessedImage processoImagem = imageRequest.packet;
        int format = processoImagem.format;
        Object o = processoImagem.image;
        try {
            // 35 and 256 are the ImageFormat values YUV_420_888 and JPEG. YUV is re-encoded here,
            // and the JPEG formats are only copied out.
            if (format == 35) {
                processoImagemOutput = convertYuvImage(imageRequest);
            } else if (format == 256 || format == 4101) {
                processoImagemOutput = buildJpegImage(imageRequest, format);
            } else {
                throw new IllegalArgumentException("Unexpected format: " + format);
            }
        } catch (Throwable throwable) {
            ((CameraImage) processoImagem.image).close();
            throw throwable;
        }
        ((CameraImage) o).close();
        return processoImagemOutput;
    }

    public static ProcessedImage convertYuvImage(ImageRequest imageRequest) throws ImageCaptureException {
        ProcessedImage processoImagem = imageRequest.packet;
        CameraImage imageProxy = (CameraImage) processoImagem.image;
        Rect rect = processoImagem.cropRect;
        byte[] jpegBytes;
        try {
            jpegBytes = DocxTextExtractor.encodeJpeg(imageProxy, rect, imageRequest.quality, processoImagem.rotation);
        } catch (ImageUtil.CodecFailedException codecFailedException) {
            throw new ImageCaptureException("Failed to encode the image to JPEG.", codecFailedException);
        }
        ExifData exifData;
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(jpegBytes);
            exifData = new ExifData(new ExifStreamReader(byteArrayInputStream));
        } catch (IOException ioException) {
            throw new ImageCaptureException("Failed to extract Exif from YUV-generated JPEG", ioException);
        }
        // The output size and crop rect come from the crop, so the new crop rect always starts at
        // the origin. The result is tagged as format 256 whatever the input was.
        Size size = new Size(rect.width(), rect.height());
        Rect rect2 = new Rect(0, 0, rect.width(), rect.height());
        Matrix matrix = processoImagem.transform;
        RectF rectF = ImageRectUtil.UNIT_RECT;
        Matrix matrix2 = new Matrix(matrix);
        // The transform keeps mapping into the cropped image. With a crop at left 100 and top 50,
        // the point (100, 50) maps to (0, 0).
        matrix2.postTranslate(-rect.left, -rect.top);
        return new ProcessedImage(jpegBytes, exifData, 256, size, rect2, processoImagem.rotation, matrix2, processoImagem.captureResult);
    }

    @Override
    public void logEvent(Bundle bundle) {
        ((EventLoggerImpl) ((EventLogger) this.target)).logEvent("clx", "_ae", bundle);
    }

    public void hideKeyboard() {
        View view = (View) this.target;
        // A null target makes this a no-op.
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void onUncaughtException(SettingsProvider settingsProvider, Thread thread, Throwable throwable) {
        CrashController controller = (CrashController) this.target;
        // Holding the controller's lock serializes concurrent crashes. The crashing thread blocks
        // until the task finishes or CrashlyticsTasks.await gives up.
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.getName();
            // Level 3 is Log.DEBUG, so the message is logged only when debug logging is enabled
            // for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            DocxTextExtractor.ensureReady();
            long currentTimeMillis = System.currentTimeMillis();
            Task task = controller.workers.executor.submit(new UncaughtExceptionTask(controller, currentTimeMillis, throwable, thread, settingsProvider));
            try {
                CrashlyticsTasks.await(task);
            } catch (TimeoutException timeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", exception);
            }
        }
    }

    public boolean onCustomAction(int id, int action, Bundle bundle) {
        return false;
    }

    /**
     * Returns null when input ends before any token of a type other than 4. Tokens of type 4 are
     * skipped here and between dictionary entries.
     */
    public PdfValue parseValue() throws IOException {
        int found;
        while (true) {
            Tokenizer tokenizer = (Tokenizer) this.target;
            if (!tokenizer.nextToken()) {
                found = 0;
                break;
            }
            if (tokenizer.tokenType != 4) {
                found = 1;
                break;
            }
        }
        if (found == 0) {
            return null;
        }
        Tokenizer tokenizerK = (Tokenizer) this.target;
        int tokenType = tokenizerK.tokenType;
        switch (EnumOrdinals.ordinal(tokenType)) {
            case 0:
                return new PdfNumberValue(tokenizerK.tokenText);
            case 1: {
                PdfStringValue pdfString = new PdfStringValue(tokenizerK.tokenText, null);
                pdfString.hex = tokenizerK.hexString;
                return pdfString;
            }
            case 2:
                return new PdfNameValue(tokenizerK.tokenText, false);
            case 4: {
                PdfArrayValue pdfArray = new PdfArrayValue();
                while (true) {
                    PdfValue pdfObjectParseValue = parseValue();
                    // Negated types from the recursive call act as terminators. 5 closes the array
                    // and 7 is a stray dictionary close, which is an error. Anything else becomes
                    // an element.
                    int itemType = -pdfObjectParseValue.type;
                    if (itemType == 5) {
                        return pdfArray;
                    }
                    if (itemType == 7) {
                        throw new IOException(MessageFormatter.format("unexpected.gt.gt"));
                    }
                    pdfArray.items.add(pdfObjectParseValue);
                }
            }
            case 6: {
                PdfDictValue pdfDictionary = new PdfDictValue();
                while (true) {
                    Tokenizer tokenizerK2 = (Tokenizer) this.target;
                    if (!tokenizerK2.nextToken()) {
                        break;
                    }
                    if (tokenizerK2.tokenType == 4) {
                        continue;
                    }
                    // tokenizerK and tokenizerK2 are the same target object, so this reads the
                    // token just fetched.
                    int keyType = tokenizerK.tokenType;
                    if (keyType == 8) {
                        return pdfDictionary;
                    }
                    // A literal "def" between entries is ignored, not treated as a key.
                    if (keyType == 10 && "def".equals(tokenizerK.tokenText)) {
                        continue;
                    }
                    // Every key must be a name token (type 3), and its value cannot be a closing
                    // token of either kind.
                    if (tokenizerK.tokenType != 3) {
                        throw new IOException(MessageFormatter.format("dictionary.key.1.is.not.a.name", tokenizerK.tokenText));
                    }
                    PdfNameValue pdfName = new PdfNameValue(tokenizerK.tokenText, false);
                    PdfValue pdfObjectParseValue2 = parseValue();
                    int valueType = -pdfObjectParseValue2.type;
                    if (valueType == 7) {
                        throw new IOException(MessageFormatter.format("unexpected.gt.gt"));
                    }
                    if (valueType == 5) {
                        throw new IOException(MessageFormatter.format("unexpected.close.bracket"));
                    }
                    pdfDictionary.put(pdfName, pdfObjectParseValue2);
                }
                // Running out of tokens inside a dictionary is an error, not a null result.
                throw new IOException(MessageFormatter.format("unexpected.end.of.file"));
            }
            case 9:
                // Ordinal 9 maps to a literal with the fixed type 200, not a negated ordinal.
                return new PdfLiteralValue(200, tokenizerK.tokenText);
            default:
                // Unhandled token types become literals whose type is the negated ordinal, which
                // is what lets callers above spot closing tokens.
                return new PdfLiteralValue(-EnumOrdinals.ordinal(tokenType), tokenizerK.tokenText);
        }
    }

    @Override
    public void onComplete(Task task) {
        Exception exception = task.getException();
        TaskContinuation continuation = (TaskContinuation) this.target;
        // A failure wins over cancellation. Cancellation is checked only when there is no
        // exception.
        if (exception == null) {
            if (task.isCanceled()) {
                continuation.cancel(null);
                return;
            } else {
                continuation.resumeWith(task.getResult());
                return;
            }
        }
        continuation.resumeWith(ResultFactory.failure(exception));
    }

    @Override
    public void onFailure(Throwable throwable) {
        ResourceHandle resourceHandle = (ResourceHandle) this.target;
        resourceHandle.close();
    }

    @Override
    public void onPostMessage(final WebView webView, InvocationHandler invocationHandler, Uri uri, boolean isMainFrame, InvocationHandler invocationHandler2) {

        final MessageData webMessage;
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) BoundaryProxy.create(WebMessageBoundaryInterface.class, invocationHandler);

        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        // Every incoming port is wrapped, even when the message itself is later dropped.
        ObjectWrapper[] portsArr = new ObjectWrapper[ports.length];

        for (int index = 0; index < ports.length; index++) {
            InvocationHandler portHandler = ports[index];
            ObjectWrapper portWrapper = new ObjectWrapper(29, false);
            portWrapper.value = (WebMessagePortBoundaryInterface) BoundaryProxy.create(WebMessagePortBoundaryInterface.class, portHandler);
            portsArr[index] = portWrapper;
        }

        // The payload interface is used only when the array-buffer feature is supported. Otherwise
        // the message is read as a plain string.
        if (WebFeatures.MESSAGE_ARRAY_BUFFER.isSupported()) {

            WebMessagePayloadBoundaryInterface messagePayload = (WebMessagePayloadBoundaryInterface) BoundaryProxy.create(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = messagePayload.getType();
            // Type 0 is a string and type 1 an array buffer. Any other payload type is dropped,
            // and the listener is not called.
            if (type != 0) {
                if (type != 1) {

                    webMessage = null;
                }

                else {

                    byte[] asArrayBuffer = messagePayload.getAsArrayBuffer();
                    webMessage = new MessageData(asArrayBuffer);
                }

            }

            else {
                String asString = messagePayload.getAsString();
                webMessage = new MessageData(asString);
            }
        } else {

            String data = webMessageBoundaryInterface.getData();
            webMessage = new MessageData(data);
        }

        if (webMessage != null) {
            IsomorphicObjectBoundaryInterface jsReplyProxyBoundaryInterface = (JsReplyProxyBoundaryInterface) BoundaryProxy.create(JsReplyProxyBoundaryInterface.class, invocationHandler2);
            ReplyProxyPeer replyProxy = (ReplyProxyPeer) jsReplyProxyBoundaryInterface.getOrCreatePeer(new PeerCallback(jsReplyProxyBoundaryInterface, 3));
            ((PostMessageListener) this.target).onPostMessage(webView, webMessage, uri, isMainFrame, replyProxy);

        }

    }





    @Override
    public void onSuccess(Object obj) {
    }

    @Override
    public void setContentUri(Uri uri) {
        ContentInfoHelper.setContentUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public void setSource(int source) {
        ContentInfoHelper.setSource((ContentInfo.Builder) this.target, source);
    }

    @Override
    public Task then(Object obj) {
        RetryPolicy settings = (RetryPolicy) obj;
        // Null settings only log a warning, and no cached reports are sent. A completed task is
        // still returned, so the chain continues.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
        } else {
            ControllerHolder holder = (ControllerHolder) this.target;
            // Settings are handled before the send, and the pending-reports task is completed only
            // after the send is started.
            CrashController.handleSettings((CrashController) holder.controller);
            CrashController controller = (CrashController) holder.controller;
            controller.reportSender.send(controller.workers.executor, null);
            controller.pendingReports.trySetResult(null);
        }
        return Tasks.forResult(null);
    }

        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        ((AlertParams) builder.params).view = viewInflate;
}
