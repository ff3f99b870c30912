/*
 * Wraps a single value whose type depends on kind and exposes it through many unrelated
 * interfaces. Each method casts value to the type it needs, so only the methods that match what
 * the constructor stored can be called without a ClassCastException. The roles include a Firebase
 * Messaging preference store that wipes itself after an app restore, ContentInfo and Image.Plane
 * accessors, and a one-shot CountDownLatch released by Task listeners. Others are a Crashlytics
 * receiver that turns analytics events into breadcrumbs and a recursive search for the
 * highest-priority feature set that a checker accepts. A few methods also branch on kind
 * themselves.
 */
package app.versions;

import B.Y_2;
import B.d0_2;
import B.e0_2;
import B.g0_2;
import B.y0_2;
import C0.G_2;
import C0.i_2;
import D0.s_2;
import F.e_2;
import G0.f_2;
import H.z_2;
import H5.L_2;
import H5.X_2;
import L0.d_2;
import M4.k_2;
import M4.m_2;
import M4.o_2;
import M4.p_2;
import M4.q_2;
import P4.u0_2;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.Image;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.datastore.core.CorruptionException;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import d6.A_2;
import d6.r_2;
import f0.j;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import org.json.JSONException;
import org.json.JSONObject;
import q0.h_2;
import q6.l_2;

/**
 * Only kind and value are used as state. The constructor that sets them decides which of the many
 * interface methods can work on this instance.
 */
public final class ObjectWrapper implements d0_2, K.c_2, i_2, OnSuccessListener, OnFailureListener, OnCanceledListener, J5.b_2, j, F3.b_2, K4.b_2, L4.a_2, d_2, SuccessContinuation, s_2, Q1.b_2 {

    /**
     * Picks the value type from kind: 6 gets a list, 10 stays null, 11 gets a one-count latch that
     * the task listeners release, and every other kind gets a set.
     */
    public ObjectWrapper(int kind) {
        this.kind = kind;
        // Example: new ObjectWrapper(11) holds a CountDownLatch(1), so the first onSuccess,
        // onFailure or onCanceled call releases any thread waiting on it.
        if (kind == 6) {
            this.value = new ArrayList();
        } else if (kind == 10) {
            this.value = null;
        } else if (kind != 11) {
            // Every other kind, negative ones included, gets a HashSet. That is the type
            // getUnmodifiableSet expects.
            this.value = new HashSet();
        } else {
            this.value = new CountDownLatch(1);
        }
    }

    /**
     * Leaves value null; the caller must assign it before any method that casts it.
     */
    public ObjectWrapper(int kind, boolean unused) {
        // The boolean only selects this constructor, and its value is never read.
        this.kind = kind;
    }

    /**
     * The string argument is discarded. Only the source is kept, and then() later reads its e
     * field.
     */
    public ObjectWrapper(k_2 source, String str) {
        this.kind = 23;
        this.value = source;
    }

    /**
     * This is the general form, taking any value with any kind. The caller must pair the value
     * with the methods that kind relies on.
     */
    public ObjectWrapper(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    public ObjectWrapper(B2.b_2 quirks) {
        this.kind = 24;
        // Keeps whatever b returns for the IncorrectJpegMetadataQuirk class, cast to that type.
        this.value = (IncorrectJpegMetadataQuirk) quirks.b(IncorrectJpegMetadataQuirk.class);
    }


    public ObjectWrapper(Context context) {
        this.kind = 1;
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.value = sharedPreferences;
        File file = new File(h_2.getNoBackupFilesDir(context), "com.google.android.gms.appid-no-backup");
        // The no-backup directory is not restored from backup. A missing marker file next to
        // non-empty preferences therefore means the preferences came from a restore and are wiped.
        if (file.exists()) {
            // The marker already exists, so the restore check ran earlier on this install and is
            // skipped.
            return;
        }
        try {
            // A false result means the file already exists, so the check runs only once.
            if (!file.createNewFile()) {
                return;
            }
            boolean empty;
            // Locks on this, matching the synchronized clearPreferences.
            synchronized (this) {
                empty = sharedPreferences.getAll().isEmpty();
            }
            if (empty) {
                // Empty preferences have nothing to wipe, so the new marker alone records that the
                // check ran.
                return;
            }
            Log.i("FirebaseMessaging", "App restored, clearing state");
            clearPreferences();
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is on for the
            // tag. The preferences are left untouched in that case.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
        }
    }

    public ObjectWrapper(ContentInfo contentInfo) {
        this.kind = 7;
        // Fails fast with an exception on a null contentInfo.
        contentInfo.getClass();
        this.value = (ContentInfo) contentInfo;
    }

    public ObjectWrapper(View view) {
        this.kind = 9;
        // API 30 and later use the G_2 controller; older versions use R1.i_2.
        if (Build.VERSION.SDK_INT >= 30) {
            // The view is passed to the G_2 constructor and also assigned to its Z field.
            G_2 controller = new G_2(view, 9);
            controller.Z = view;
            this.value = controller;
        } else {
            this.value = new R1.i_2(view, 9);
        }
    }

    public ObjectWrapper(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 15;
        // API 25 and later build an f_2, and older versions build a y0_2. Both get the same two
        // URIs and description.
        if (Build.VERSION.SDK_INT >= 25) {
            this.value = new f_2(uri, clipDescription, uri2);
        } else {
            this.value = new y0_2(uri, clipDescription, uri2, 5);
        }
    }

    private final void ignoreFailure(Throwable e) {}

    /**
     * Produces {"name": str, "parameters": {...}}, with one parameter per bundle key.
     */
    public static String buildEventJson(Bundle bundle, String str) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        for (String str2 : bundle.keySet()) {
            // If a key maps to null in the bundle, it is left out, because JSONObject.put with a
            // null value removes that name. Example: a bundle with lang=en and str "open" gives
            // {"name":"open","parameters":{"lang":"en"}}.
            jSONObject2.put(str2, bundle.get(str2));
        }
        jSONObject.put("name", str);
        jSONObject.put("parameters", jSONObject2);
        return jSONObject.toString();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        // Type erasure lets a checked throwable escape without a throws clause.
        throw (T) cause;
    }

    @Override
    public Object a(CorruptionException corruptionException) {
        // Passes the corruption exception to the function held in value and returns that
        // function's result unchanged.
        return ((l_2) this.value).invoke(corruptionException);
    }

    @Override
    public Object attachCompleter(f0.i_2 completer) {
        K.d_2 chain = (K.d_2) this.value;
        // The condition given to u0_2.I is true only while Y is unset, that is, before this
        // chain's first completer is stored.
        u0_2.I("The result can only set once!", chain.Y == null);
        chain.Y = completer;
        // The returned string only labels the chain. The completer itself is reached through Y.
        return "FutureChain[" + chain + "]";
    }

    @Override
    public ClipData b() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public boolean c(View view) {
        // On the first page this gives -1, which is passed on unchanged. The page changes only
        // when t0 is set, but the call always returns true.
        int currentItem = ((ViewPager2) view).getCurrentItem() - 1;
        // The pager that moves is the one held in value's d0 field, not necessarily the view
        // passed in.
        ViewPager2 viewPager2 = (ViewPager2) ((m5.s_2) this.value).d0;
        if (viewPager2.t0) {
            viewPager2.c(currentItem);
        }
        return true;
    }

    @Override
    public int d() {
        // Row stride is the number of bytes from the start of one row of the plane to the start of
        // the next.
        return ((Image.Plane) this.value).getRowStride();
    }


    @Override
    public void e(o_2 receiver) {
        // Replaces whatever value held. From now on, g forwards events to this receiver.
        this.value = receiver;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public int f() {
        // Pixel stride is the number of bytes between adjacent pixels in a row of the plane.
        return ((Image.Plane) this.value).getPixelStride();
    }

    @Override
    public void g(Bundle bundle, String str) {
        // Events that arrive before e() registers a receiver are dropped.
        o_2 receiver = (o_2) this.value;
        if (receiver != null) {
            try {
                // The "$A$:" prefix marks the breadcrumb. If serialization fails, the event is
                // logged and dropped.
                String breadcrumb = "$A$:" + buildEventJson(bundle, str);
                q_2 core = receiver.a;
                core.getClass();
                // The breadcrumb time is the current wall-clock milliseconds minus core.d.
                long elapsed = System.currentTimeMillis() - core.d;
                core.o.a.a(new p_2(core, elapsed, breadcrumb, 0));
            } catch (JSONException unused) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public Object get() {
        // Kind 17 wraps a provider result. Every other kind returns the package name and never
        // returns null.
        if (this.kind != 17) {
            // Y of the held object is used as the Context that supplies the package name.
            String packageName = ((Context) ((F3.c_2) this.value).Y).getPackageName();
            if (packageName != null) {
                return packageName;
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        // Each call builds a new L_2 around the provider's current result, so callers never share
        // one wrapper.
        X_2 x_2 = (X_2) ((J5.c_2) this.value).get();
        return new L_2(x_2);
    }

    @Override
    public ByteBuffer getBuffer() {
        return ((Image.Plane) this.value).getBuffer();
    }

    /**
     * The lock guards only the wrapping step. The returned view is live, so later additions show
     * through it, and iteration runs unlocked.
     */
    public Set getUnmodifiableSet() {
        Set set;
        synchronized ((HashSet) this.value) {
            set = Collections.unmodifiableSet((HashSet) this.value);
        }
        return set;
    }

    @Override
    public int h() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public ContentInfo i() {
        return (ContentInfo) this.value;
    }

    @Override
    public int j() {
        return ((ContentInfo) this.value).getSource();
    }

    /**
     * Synchronized on this, the same lock as the emptiness check in the constructor. commit writes
     * synchronously, and its success flag is ignored.
     */
    public synchronized void clearPreferences() {
        ((SharedPreferences) this.value).edit().clear().commit();
    }

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public void onCanceled() {
        ((CountDownLatch) this.value).countDown();
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception e) {
        ((CountDownLatch) this.value).countDown();
    }

    @Override
    public void onFailure(Throwable th) {
        // Only kind 3 closes its value. A failure while closing is rethrown unchecked.
        if (this.kind != 3) {
            return;
        }
        try {
            ((e0_2) this.value).close();
        } catch (Throwable th2) {
            // rethrow never returns. The throw statement only lets Java's flow rules see that the
            // block ends here.
            throw rethrow(th2);
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object result) {
        int i = this.kind;
        // Kind 3 ignores the result, kind 5 runs its value, and all other kinds release the latch.
        if (i != 3) {
            if (i != 5) {
                ((CountDownLatch) this.value).countDown();
                return;
            } else {
                ((Q.i_2) this.value).run();
                return;
            }
        }
        // Since Void has no instances, any non-null result makes this cast throw
        // ClassCastException.
        Void ignored = (Void) result;
    }

    /**
     * Each index branches twice: first with selected and candidates[index] passed through Q, then
     * with selected unchanged. The first branch that ends in F.a_2 wins, so earlier branches take
     * priority. Recursion depth equals the number of candidates.
     */
    public e_2 resolveByPriority(g0_2 config, ArrayList candidates, int index, List selected) {
        // Base case: every candidate has been either taken or skipped. At most 2^n such leaves are
        // checked for n candidates, so two candidates mean at most four calls to h.
        if (index >= candidates.size()) {
            Set set = (Set) config.e0;
            r6.j.e(set, "<this>");
            Collection collection = (Collection) selected;
            r6.j.e(collection, "elements");
            // Because instanceof is false for null, numValueOf is null only when selected is null.
            // The capacity then falls back to twice the size of config.e0.
            Number numValueOf = collection instanceof Collection ? Integer.valueOf(collection.size()) : null;
            // Sized for both inputs; entries from config.e0 come first and keep their order.
            LinkedHashSet linkedHashSet = new LinkedHashSet(A_2.A(numValueOf != null ? set.size() + numValueOf.intValue() : set.size() * 2));
            linkedHashSet.addAll(set);
            r_2.z(collection, linkedHashSet);
            // The log line shows the merged features and the config's use cases for every
            // combination tried.
            O5.h_2.e("DefaultFeatureGroupResolver", "getFeatureListResolvedByPriority: features = " + linkedHashSet + ", useCases = " + (List) config.c0);
            // Succeeds only when h accepts the merged set; otherwise it returns the shared
            // F.b_2.a.
            if (((z_2) this.value).h(new D.d_2(linkedHashSet), config)) {
                return new F.a_2(new D.d_2(linkedHashSet));
            }
            return F.b_2.a;
        }
        // The branch that includes candidates[index] runs first. A success there returns at once,
        // so the branch without it is never tried.
        e_2 result = resolveByPriority(config, candidates, index + 1, d6.l_2.Q((Collection) selected, candidates.get(index)));
        if (result instanceof F.a_2) {
            return result;
        }
        // Reached only when the branch with candidates[index] failed. This tries the same
        // remaining candidates without it.
        return resolveByPriority(config, candidates, index + 1, selected);
    }


    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object appSettingsData) {
        // A null settings object yields a completed task with no result, so nothing is sent.
        if (((U4.b_2) appSettingsData) == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            // The message is logged at warning level, and the returned task still succeeds, so
            // callers waiting on it are not failed.
            return Tasks.forResult(null);
        }
        // The controller comes from the e field of the source given to the kind 23 constructor.
        m_2 controller = ((k_2) this.value).e;
        // Completes only after both tasks finish.
        return Tasks.whenAll(m_2.a(controller), controller.m.s(controller.e.a, null));
    }

    @Override
    public String toString() {
        // Only kind 7 prints its ContentInfo. All other kinds keep Object's default class-and-hash
        // form.
        return this.kind != 7 ? super.toString() : "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
    }

    public void flushPending() {
        Y_2 capture = (Y_2) this.value;
        synchronized (capture.r) {
            // getAndSet(null) reads and clears the pending number in one step, under capture.r's
            // lock. Example: pending 2 with F() returning 1 runs I. Pending 1 with F() returning 1
            // only clears it. Null does nothing.
            Integer num = (Integer) capture.r.getAndSet(null);
            if (num == null) {
                return;
            }
            if (num.intValue() != capture.F()) {
                capture.I();
            }
        }
    }
}
