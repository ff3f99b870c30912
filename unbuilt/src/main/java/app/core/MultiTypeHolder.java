/*
 * Packs many unrelated roles into one object: kind records which constructor ran, and the five
 * untyped slots primary to quinary hold that role's objects, which each method casts back. Kind 2
 * sorts declared dependencies into sets that the dependency accessors check before delegating to
 * the container in quinary. Kind 14 and loadQueue set up a deque that the queue methods lock on
 * and persist through the executor. Kind 13 feeds the navigation methods, kind 1 the
 * capture-surface wiring, kind 4 the image-intent query and kind 11 putAndNotify. A method used on
 * another kind's instance fails at its first cast or reads unrelated objects.
 */
package app.core;

import B.h0_2;
import B.i0_2;
import B.q0_2;
import B.t_2;
import B.x0;
import B.y0_2;
import B.z_2;
import D3.h_2;
import D3.i_2;
import D3.j;
import D3.k_2;
import D3.m_2;
import D3.s_2;
import F6.N_2;
import H.B_2;
import H.L_2;
import H.S0_2;
import H.T_2;
import H.Z_2;
import H.a0_2;
import H.e0_2;
import P4.u0_2;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import com.canhub.cropper.CropImageActivity;
import com.google.firebase.components.DependencyException;
import d6.A_2;
import f1.v_2;
import f1.w_2;
import f1.y_2;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import u.D_2;
import u.m0_2;

public final class MultiTypeHolder implements G4.c_2, F3.b_2 {
    public static int instanceCount;
    // Selects which of the merged roles this instance plays; only kind 15 changes toString().
    public final int kind;
    /**
     * Kind 2 splits the component's declared dependencies into direct, provider, deferred and set
     * lookups. quinary is the container every accessor delegates to.
     */
    public MultiTypeHolder(G4.b_2 component, G4.c_2 container) {
        this.kind = 2;
        HashSet<G4.p_2> directs = new HashSet<G4.p_2>();
        HashSet<G4.p_2> providers = new HashSet<G4.p_2>();
        HashSet<G4.p_2> deferreds = new HashSet<G4.p_2>();
        HashSet<G4.p_2> setDirects = new HashSet<G4.p_2>();
        HashSet<G4.p_2> setProviders = new HashSet<G4.p_2>();
        // Sort each declared dependency by its injection kind (c) and whether it is a set (b == 2).
        for (G4.j v : (Set<G4.j>) component.c) {
            // Worked cases: c 0 with b 2 lands in quaternary, so only e() accepts it; c 0 with any
            // other b lands in primary for a() and f(); c 2 lands in tertiary for b() whatever b
            // is; any other c with b not 2 lands in secondary for c() and d().
            if (v.c == 0) {
                if (v.b == 2) {
                    setDirects.add(v.a);
                } else
                    directs.add(v.a);
            } else if (v.c == 2)
                deferreds.add(v.a);
            else if (v.b == 2)
                setProviders.add(v.a);
            else
                providers.add(v.a);
        }
        // A non-empty component.g adds d5.b_2 to the direct dependencies, so a(d5.b_2.class)
        // passes the declared-dependency check.
        if (!component.g.isEmpty())
            directs.add(G4.p_2.a(d5.b_2.class));
        // The sets are wrapped read-only here and no other reference to them is kept, so later
        // membership checks always see the declaration made at construction.
        this.primary = Collections.unmodifiableSet(directs);
        this.secondary = Collections.unmodifiableSet(providers);
        this.tertiary = Collections.unmodifiableSet(deferreds);
        this.quaternary = Collections.unmodifiableSet(setDirects);
        Collections.unmodifiableSet(setProviders);
        // Every accessor forwards to this container only after its own set check passes, so the
        // container is never asked for an undeclared dependency.
        this.quinary = container;
    }

    /**
     * Kind 12 builds every monitor from the application context. The three b2.a_2 instances differ
     * only in the last argument (0, 1 or 2). The b2.h_2 variant is chosen from SDK 24 on.
     */
    public MultiTypeHolder(Context ctx, m5.s_2 stringStat) {
        this.kind = 12;
        Context ctx1 = ctx.getApplicationContext();
        r6.j.d(ctx1, "getApplicationContext(...)");
        // The three b2.a_2 monitors share the same stat object and end up in secondary (argument
        // 0), tertiary (argument 1) and quinary (argument 2), with the SDK-dependent monitor in
        // quaternary.
        b2.a_2 wifiMonitor = new b2.a_2(ctx1, stringStat, 0);
        Context ctx2 = ctx.getApplicationContext();
        r6.j.d(ctx2, "getApplicationContext(...)");
        b2.a_2 mobileMonitor = new b2.a_2(ctx2, stringStat, 1);
        Context ctx3 = ctx.getApplicationContext();
        r6.j.d(ctx3, "getApplicationContext(...)");
        String trackerTag = b2.i_2.a;
        // Below SDK 24 the b2.j variant is built instead; either way quaternary holds it as a
        // b2.f_2.
        b2.f_2 generalMonitor = Build.VERSION.SDK_INT >= 24 ? new b2.h_2(ctx3, stringStat)
                : new b2.j(ctx3, stringStat);
        Context ctx4 = ctx.getApplicationContext();
        r6.j.d(ctx4, "getApplicationContext(...)");
        b2.a_2 vpnMonitor = new b2.a_2(ctx4, stringStat, 2);
        // primary keeps ctx exactly as passed, while each monitor got an application context
        // fetched separately for it.
        this.primary = ctx;
        this.secondary = wifiMonitor;
        this.tertiary = mobileMonitor;
        this.quaternary = generalMonitor;
        this.quinary = vpnMonitor;
    }


    /**
     * Kind 4. tertiary lists gallery packages in the order queryImageIntents moves them to the
     * front.
     */
    public MultiTypeHolder(CropImageActivity activity, R1.i_2 resultHandler) {
        this.kind = 4;
        // primary holds the result handler and secondary the resource string; queryImageIntents
        // reads only tertiary.
        this.primary = resultHandler;
        String string = activity.getString(2131951952);
        r6.j.d(string, "getString(...)");
        this.secondary = string;
        this.tertiary = d6.j.w(new String[]{"com.google.android.apps.photos", "com.google.android.apps.photosgo", "com.sec.android.gallery3d", "com.oneplus.gallery", "com.miui.gallery"});
        this.quinary = activity.p(new I2.r_2(6), new t_2(this, 10));
    }

    /**
     * Kind 13. Without a host activity the intent falls back to the package's launch intent, then
     * to an empty Intent. quaternary may be null; createDeepLink rejects that.
     */
    public MultiTypeHolder(y_2 controller) {
        this.kind = 13;
        r6.j.e(controller, "navController");
        // The controller's context is used for the deep-link intent, the task stack and the k_2 in
        // secondary, which supplies destination names for error messages.
        Context context = controller.a;
        this.primary = context;
        this.secondary = new k_2(context, 1);
        Activity activity = (Activity) y6.i_2.B(y6.i_2.E(y6.i_2.C(context, new C6.r_2(25)), new C6.r_2(26)));
        Intent intentL;
        // An activity obtained from the context becomes the explicit target, so the intent opens
        // that same activity class.
        if (activity != null)
            intentL = new Intent(context, activity.getClass());
        else {
            Intent intentWithPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intentWithPackage == null)
                intentWithPackage = new Intent();
            intentL = intentWithPackage;
        }
        intentL.addFlags(268468224);
        this.tertiary = intentL;
        // The destination list starts empty: createDeepLink throws until destinations are added,
        // and validateDestinations accepts an empty list without checking anything.
        this.quinary = new ArrayList();
        // The graph is read once here; createDeepLink and findDestination use this stored value,
        // not the controller's current one.
        this.quaternary = controller.b.g();
    }

    /**
     * Kind 14 persists its queue under the preference key in secondary, joined by the separator in
     * tertiary. loadQueue fills it from storage.
     */
    public MultiTypeHolder(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor executor) {
        this.kind = 14;
        ArrayDeque<String> syncMessageQueue = new ArrayDeque<String>();
        // The deque is also the lock for every queue method, so all access to it goes through
        // synchronized blocks on this same instance.
        this.quaternary = syncMessageQueue;
        this.primary = sharedPreferences;
        this.secondary = "topic_operation_queue";
        // The separator is a comma, so enqueue refuses any value containing one and loadQueue
        // splits stored text on it.
        this.tertiary = ",";
        this.quinary = executor;
    }

    /**
     * Kind 15. A null authority, package or certificate list throws at once, while query may be
     * null. quinary joins the three strings, e.g. "a", "b", "c" gives "a-b-c".
     */
    public MultiTypeHolder(String providerAuthority, String providerPackage, String query, List certificates) {
        this.kind = 15;
        providerAuthority.getClass();
        this.secondary = providerAuthority;
        providerPackage.getClass();
        this.primary = providerPackage;
        this.tertiary = query;
        certificates.getClass();
        this.quaternary = certificates;
        // A null query is allowed and prints as text, e.g. authority "a", package "b" and no query
        // give "a-b-null".
        this.quinary = providerAuthority + "-" + providerPackage + "-" + query;
    }

    /**
     * Kind 11. The three maps below hold, per key, the targets putAndNotify signals after each
     * write.
     */
    public MultiTypeHolder(Map initialState) {
        this.kind = 11;
        r6.j.e(initialState, "initialState");
        this.primary = A_2.F(initialState);
        this.secondary = new LinkedHashMap();
        // tertiary and quaternary map a key to the listener putAndNotify signals for it; both
        // start empty.
        this.tertiary = new LinkedHashMap();
        this.quaternary = new LinkedHashMap();
        this.quinary = new Z0.a_2(this, 0);
    }

    /**
     * Kind 1 builds the capture pipeline. The unpacker option is required and its absence throws
     * IllegalStateException. The rest wires captureNode (tertiary) to processingNode (quaternary)
     * through nodeInput (quinary).
     */
    public MultiTypeHolder(Z_2 routeCache, Size beforeCapture, CameraCharacteristics cameraCharacteristics, boolean isVirtualCamera) {
        this.kind = 1;
        z4.b_2.a();
        this.primary = routeCache;
        // The option is read with a null default, so an unset unpacker reaches the throw below
        // rather than a fallback.
        D_2 unpacker = (D_2) routeCache.v(S0_2.y, null);
        if (unpacker == null) {
            String type = A5.r_2.n(routeCache, routeCache.toString());
            throw new IllegalStateException("Implementation is missing option unpacker for " + type);
        }
        L_2 configBuilder = new L_2();
        // The unpacker fills configBuilder from routeCache, and the built result is kept in
        // secondary.
        unpacker.a(routeCache, configBuilder);
        this.secondary = configBuilder.e();
        m0_2 captureNode = new m0_2();
        // Both reader slots of the capture node start cleared; f is filled only on the
        // virtual-camera path.
        captureNode.a = null;
        captureNode.f = null;
        this.tertiary = captureNode;
        J.g_2 defaultExecutor = u0_2.U();
        // A configured executor takes precedence over the u0_2.U() default, and the chosen one is
        // handed to the processing node.
        Executor executor = (Executor) routeCache.v(L.g_2.P, defaultExecutor);
        Objects.requireNonNull(executor);
        G.n_2 processingNode = new G.n_2(executor, cameraCharacteristics);
        this.quaternary = processingNode;
        ArrayList outputFormats = new ArrayList();
        // A non-zero result here is the only way to get two output formats. That in turn enables
        // the secondary reader, surface and callback further down.
        if (A5.r_2.h(routeCache) != 0) {
            outputFormats.add(Integer.valueOf(32));
            outputFormats.add(Integer.valueOf(256));
        } else {
            // Example: h returns 0, no buffer format is set and the input format is 35, so the
            // only output format is 256; with a buffer format of 32 set, 32 is used whatever the
            // input format.
            Integer bufferFormat = (Integer) routeCache.v(Z_2.d0, null);
            int format;
            if (bufferFormat != null) {
                format = bufferFormat;
            } else {
                Integer inputFormat = (Integer) routeCache.v(a0_2.i, null);
                // With no buffer format set, an input format of 4101 or 32 is kept and anything
                // else, including none, falls back to 256.
                format = inputFormat != null && inputFormat.intValue() == 4101 ? 4101
                        : inputFormat != null && inputFormat.intValue() == 32 ? 32 : 256;
            }
            outputFormats.add(Integer.valueOf(format));
        }
        // imageFormat drives the single-format reader, the virtual reader, every surface
        // descriptor and the node output, independent of the formats collected in outputFormats.
        int imageFormat = routeCache.i();
        if (routeCache.v(Z_2.f0, null) != null)
            throw new ClassCastException();
        Q.g_2 requestEdge = new Q.g_2();
        Q.g_2 errorEdge = new Q.g_2();
        // nodeInput receives both edges now, but their consumers are attached only after the
        // readers and surfaces exist.
        G.a_2 nodeInput = new G.a_2(beforeCapture, imageFormat, outputFormats, isVirtualCamera, requestEdge, errorEdge);
        this.quinary = nodeInput;
        // The node can be set up only once. A second setup with e or b already assigned fails this
        // check.
        u0_2.I("CaptureNode does not support recreation yet.", (G.a_2) captureNode.e == null && (q0_2) captureNode.b == null);
        captureNode.e = nodeInput;
        // cameraCallback wraps captureNode; the non-virtual paths combine it with each reader's Y
        // through O5.h_2.c, while the virtual path uses it unchanged.
        h0_2 cameraCallback = new h0_2(captureNode, 1);
        // This is true only in the two-format branch, so the single-format and virtual paths never
        // create a secondary reader.
        boolean hasSecondaryOutput = outputFormats.size() > 1;
        e0_2 primaryReader;
        H.m_2 primaryCallback;
        H.m_2 secondaryCallback;
        G.i_2 imageConsumer;
        i0_2 secondaryReader;
        if (!isVirtualCamera) {
            if (hasSecondaryOutput) {
                // Both readers use the capture size. The first takes format 256 and the second
                // format 32, matching the two formats added above.
                i0_2 reader = new i0_2(beforeCapture.getWidth(), beforeCapture.getHeight(), 256, 4);
                primaryReader = reader;
                primaryCallback = O5.h_2.c(cameraCallback, reader.Y);
                secondaryReader = new i0_2(beforeCapture.getWidth(), beforeCapture.getHeight(), 32, 4);
                secondaryCallback = O5.h_2.c(cameraCallback, secondaryReader.Y);
            } else {
                i0_2 reader = new i0_2(beforeCapture.getWidth(), beforeCapture.getHeight(), imageFormat, 4);
                primaryReader = reader;
                primaryCallback = O5.h_2.c(cameraCallback, reader.Y);
                secondaryCallback = null;
                secondaryReader = null;
            }
            // Non-virtual images reach the capture node through G.i_2 mode 0; the virtual path
            // uses mode 1, and errors always use mode 2.
            imageConsumer = new G.i_2(captureNode, 0);
        } else {
            // A virtual camera gets one reader, stored in captureNode.f, and no secondary output
            // even when two formats were requested.
            z2.r_2 imageReader = O2.b_2.i(beforeCapture.getWidth(), beforeCapture.getHeight(), imageFormat, 4);
            primaryReader = new B2.d_2(imageReader);
            captureNode.f = primaryReader;
            imageConsumer = new G.i_2(captureNode, 1);
            primaryCallback = cameraCallback;
            secondaryReader = null;
            secondaryCallback = null;
        }
        nodeInput.a = primaryCallback;
        // Only a non-virtual two-format setup assigns b, since secondaryCallback is null on every
        // other path.
        if (hasSecondaryOutput && secondaryCallback != null) {
            nodeInput.b = secondaryCallback;
        }
        Surface surfaceG = primaryReader.g();
        // A reader without a surface stops setup here with NullPointerException, before any
        // surface slot of nodeInput is filled.
        Objects.requireNonNull(surfaceG);
        // Each surface slot may be filled once. These checks fail if nodeInput is reused.
        u0_2.I("The surface is already set.", nodeInput.c == null);
        nodeInput.c = new x0(surfaceG, beforeCapture, imageFormat);
        // captureNode.b holds the primary proxy that addSurfaceListeners later requires;
        // captureNode.c is assigned only for the second reader below.
        captureNode.b = new q0_2(primaryReader);
        // Each reader gets a t_2(captureNode, 5) listener running on the u0_2.V() executor.
        primaryReader.c(new t_2(captureNode, 5), u0_2.V());
        if (hasSecondaryOutput && secondaryReader != null) {
            Surface secondarySurface = secondaryReader.g();
            u0_2.I("The secondary surface is already set.", nodeInput.d == null);
            nodeInput.d = new x0(secondarySurface, beforeCapture, imageFormat);
            captureNode.c = new q0_2(secondaryReader);
            secondaryReader.c(new t_2(captureNode, 5), u0_2.V());
        }
        // The request and error edges handed to nodeInput get their consumers only now, after
        // every reader and surface is in place.
        requestEdge.b = imageConsumer;
        errorEdge.b = new G.i_2(captureNode, 2);
        Q.g_2 imageEdge = new Q.g_2();
        Q.g_2 requestOutEdge = new Q.g_2();
        // captureNode and processingNode share this one nodeOutput; its image edge feeds
        // processingNode through G.l_2 mode 0 and its request edge through mode 1.
        G.c_2 nodeOutput = new G.c_2(imageEdge, requestOutEdge, imageFormat, outputFormats);
        captureNode.d = nodeOutput;
        processingNode.d = nodeOutput;
        imageEdge.b = new G.l_2(processingNode, 0);
        requestOutEdge.b = new G.l_2(processingNode, 1);
        // The processing node's helper slots are filled after its output edges are linked; f is
        // built from the node's own m field.
        processingNode.e = new e5.d_2(5);
        processingNode.f = new R1.i_2(processingNode.m);
        processingNode.i = new e5.d_2(4);
        processingNode.g = new s5.b_2(3);
        processingNode.h = new k4.f_2(4);
        processingNode.j = new T5.a_2();
        processingNode.l = new T5.a_2();
        // k is created only for format 35 or when processingNode.n is set, so other configurations
        // leave it unset.
        if (imageFormat == 35 || processingNode.n)
            processingNode.k = new s5.b_2(4);
    }

    /**
     * Kind 10 keeps the output in primary and the two inputs in secondary and tertiary;
     * linkOutputEdge takes its inputs as arguments and does not read these slots.
     */
    public MultiTypeHolder(B_2 yuvInput, B_2 jpegInput, R.e_2 output) {
        this.kind = 10;
        this.secondary = yuvInput;
        this.tertiary = jpegInput;
        this.primary = output;
    }

    public MultiTypeHolder() {
        // Kind 3 assigns no slot here.
        this.kind = 3;
    }

    // Creates the queue holder and loads the separator-joined entries stored in the preferences.
    public static MultiTypeHolder loadQueue(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor executor) {
        MultiTypeHolder holder = new MultiTypeHolder(sharedPreferences, executor);
        // The lock is the deque itself, the same monitor that enqueue, peekQueue and
        // removeFromQueue take, so loading cannot interleave with them.
        synchronized ((ArrayDeque) holder.quaternary) {
            ((ArrayDeque) holder.quaternary).clear();
            String stored = ((SharedPreferences) holder.primary).getString((String) holder.secondary, "");
            // An empty stored value, or one without any separator, leaves the queue empty.
            if (TextUtils.isEmpty(stored) || !stored.contains((String) holder.tertiary)) {
                return holder;
            }
            // The -1 limit keeps trailing empty strings; for example "a,b," splits into "a", "b"
            // and "", and the loop below skips the empty entry, leaving a then b.
            String[] items = stored.split((String) holder.tertiary, -1);
            if (items.length == 0) {
                Log.e("FirebaseMessaging",
                        "Corrupted queue. Please check the queue contents and item separator provided");
            }
            // Items are added in stored order, so the first stored item becomes the head that
            // peekQueue returns.
            for (String item : items) {
                if (!TextUtils.isEmpty(item)) {
                    ((ArrayDeque) holder.quaternary).add(item);
                }
            }
        }
        return holder;
    }

    @Override
    public Object a(Class cls) {
        // The class is turned into the same key type the declared sets hold before primary is
        // checked.
        G4.p_2 reqDependency = G4.p_2.a(cls);
        if (!((Set) this.primary).contains(reqDependency)) {
            String message = androidx.appcompat.widget.c_2.q("Attempting to request an undeclared dependency ", cls, ".");
            throw new DependencyException(message);
        }
        Object dep = ((G4.c_2) this.quinary).a(cls);
        // Every class except d5.b_2 gets the container's object as it is; a d5.b_2 request returns
        // a new G4.q_2 instead.
        if (!cls.equals(d5.b_2.class))
            return dep;
        d5.b_2 dataCollectionDep = (d5.b_2) dep;
        return new G4.q_2();
    }

    @Override
    public G4.n_2 b(G4.p_2 iface) {
        // Only dependencies declared with c 2 in the kind 2 constructor pass, whatever their b
        // value.
        if (!((Set) this.tertiary).contains(iface))
            throw new DependencyException("Attempting to request an undeclared dependency Deferred<" + iface + ">.");
        return ((G4.c_2) this.quinary).b(iface);
    }

    @Override
    public g5.b_2 c(Class cls) {
        // c shares d's provider check by first turning the class into a key.
        return d(G4.p_2.a(cls));
    }

    @Override
    public g5.b_2 d(G4.p_2 dependency) {
        // Only dependencies whose c was neither 0 nor 2, and whose b was not 2, are in secondary.
        if (!((Set) this.secondary).contains(dependency))
            throw new DependencyException("Attempting to request an undeclared dependency Provider<" + dependency + ">.");
        return ((G4.c_2) this.quinary).d(dependency);
    }

    @Override
    public Set e(G4.p_2 iface) {
        // Only dependencies declared with c 0 and b 2 are in quaternary.
        if (!((Set) this.quaternary).contains(iface))
            throw new DependencyException("Attempting to request an undeclared dependency Set<" + iface + ">.");
        return ((G4.c_2) this.quinary).e(iface);
    }

    @Override
    public Object f(G4.p_2 dependency) {
        // Same check as a() but by key, and without a()'s special case for d5.b_2.
        if (!((Set) this.primary).contains(dependency))
            throw new DependencyException("Attempting to request an undeclared dependency " + dependency + ".");
        return ((G4.c_2) this.quinary).f(dependency);
    }

    /**
     * Empty strings and strings containing the separator are refused, because either would not
     * survive the split on reload. A persist task is queued only when the add succeeds.
     */
    public boolean enqueue(String str) {
        // With the comma separator, "x,y" is refused and returns false without touching the queue
        // or storage.
        if (TextUtils.isEmpty(str) || str.contains((String) this.tertiary))
            return false;
        synchronized ((ArrayDeque) this.quaternary) {
            boolean addResult = ((ArrayDeque) this.quaternary).add(str);
            if (addResult) {
                // The persist task is handed to the executor while the lock is held but runs later
                // on an executor thread, so enqueue returns before storage is updated.
                d.n_2 persistTask = new d.n_2(this, 3);
                ((ScheduledThreadPoolExecutor) this.quinary).execute(persistTask);
            }
            return addResult;
        }
    }

    @Override
    public Object get() {
        // Each call reads all five providers again and builds a new I3.a_2; tertiary is read as
        // y0_2 and the other four as b6.a_2, so the slots must hold those types.
        return new I3.a_2((Executor) ((b6.a_2) this.primary).get(), (E3.f_2) ((b6.a_2) this.secondary).get(), (J3.d_2) ((y0_2) this.tertiary).get(), (K3.d_2) ((b6.a_2) this.quaternary).get(), (L3.b_2) ((b6.a_2) this.quinary).get());
    }

    /**
     * All missing properties are gathered before throwing. With no surface and no mirrorMode the
     * message is "Missing required properties: surface mirrorMode".
     */
    public H.i_2 build() {
        String strF = "";
        // A null surface starts the message and each later missing field is appended, so the
        // message lists fields in the order checked here.
        if (((T_2) this.primary) == null)
            strF = " surface";
        if (((List) this.secondary) == null)
            strF = strF.concat(" sharedSurfaces");
        if (((Integer) this.tertiary) == null)
            strF = A5.r_2.F(strF, " mirrorMode");
        if (((Integer) this.quaternary) == null)
            strF = A5.r_2.F(strF, " surfaceGroupId");
        if (((z_2) this.quinary) == null)
            strF = A5.r_2.F(strF, " dynamicRange");
        if (!strF.isEmpty())
            throw new IllegalStateException("Missing required properties:".concat(strF));
        // Reaching here means all five slots are non-null.
        return new H.i_2((T_2) this.primary, (List) this.secondary, (Integer) this.tertiary, (Integer) this.quaternary, (z_2) this.quinary);
    }

    /**
     * This requires the primary proxy and primary surface from setup. The secondary surface gets a
     * listener only when more than one output format was configured.
     */
    public void addSurfaceListeners() {
        z4.b_2.a();
        // This reads the kind 1 pipeline: captureNode in tertiary must carry nodeInput and the
        // primary proxy, or the requireNonNull calls below throw NullPointerException.
        m0_2 captureNode = (m0_2) this.tertiary;
        captureNode.getClass();
        z4.b_2.a();
        G.a_2 nodeInput = (G.a_2) captureNode.e;
        Objects.requireNonNull(nodeInput);
        q0_2 primaryProxy = (q0_2) captureNode.b;
        Objects.requireNonNull(primaryProxy);
        q0_2 secondaryProxy = (q0_2) captureNode.c;
        T_2 surface = nodeInput.c;
        Objects.requireNonNull(surface);
        // The primary surface's a() runs before its e future gets a listener carrying the primary
        // proxy, run on the u0_2.V() executor.
        surface.a();
        T_2 surfaceAgain = nodeInput.c;
        Objects.requireNonNull(surfaceAgain);
        K.j.d(surfaceAgain.e).addListener(new G.j(primaryProxy, 0), u0_2.V());
        T_2 postviewSurface = nodeInput.e;
        // The postview surface is optional; its listener carries no proxy and uses G.j mode 1.
        if (postviewSurface != null) {
            postviewSurface.a();
            K.j.d(nodeInput.e.e).addListener(new G.j(null, 1), u0_2.V());
        }
        if (nodeInput.h.size() > 1) {
            T_2 secondarySurface = nodeInput.d;
            if (secondarySurface != null) {
                secondarySurface.a();
                // The secondary surface's listener uses G.j mode 2 with the proxy from
                // captureNode.c.
                K.j.d(nodeInput.d.e).addListener(new G.j(secondaryProxy, 2), u0_2.V());
            }
        }
        ((G.n_2) this.quaternary).getClass();
    }

    /**
     * An input edge is passed to each config only when that edge's c flag is set. The crop
     * rectangle always comes from the key's primary spec.
     */
    public void linkOutputEdge(B_2 yuvInput, B_2 jpegInput, Q.n_2 yuvEdge, Q.n_2 jpegEdge, Map.Entry entry) {
        Q.n_2 outputEdge = (Q.n_2) entry.getValue();
        O5.h_2.e("DualSurfaceProcessorNode", "     -> outputEdge = " + outputEdge);
        // The primary config takes the yuv edge's size and the key's a spec, the secondary config
        // the jpeg edge's size and the key's b spec; each also takes d, f and g from its spec.
        Size size = yuvEdge.g.a;
        S.b_2 primarySpec = ((R.a_2) entry.getKey()).a;
        B_2 inputEdge = yuvEdge.c ? yuvInput : null;
        S.b_2 primarySpec2 = ((R.a_2) entry.getKey()).a;
        B.h_2 primaryConfig = new B.h_2(size, primarySpec.d, inputEdge, primarySpec2.f, ((R.a_2) entry.getKey()).a.g);
        Size size2 = jpegEdge.g.a;
        S.b_2 secondarySpec = ((R.a_2) entry.getKey()).b;
        B_2 inputEdge2 = jpegEdge.c ? jpegInput : null;
        S.b_2 secondarySpec2 = ((R.a_2) entry.getKey()).b;
        B.h_2 secondaryConfig = new B.h_2(size2, secondarySpec.d, inputEdge2, secondarySpec2.f, ((R.a_2) entry.getKey()).b.g);
        S.b_2 cropSpec = ((R.a_2) entry.getKey()).a;
        outputEdge.getClass();
        z4.b_2.a();
        outputEdge.a();
        // Linking marks the edge, so a second link of the same output edge fails this check.
        u0_2.I("Consumer can only be linked once.", !outputEdge.j_2);
        outputEdge.j_2 = true;
        Q.m_2 settableSurface = outputEdge.l;
        // K.j.g chains a Q.k_2, holding the edge, the settable surface, cropSpec.c and both
        // configs, onto the future from settableSurface.c(), on the u0_2.V() executor.
        K.d_2 future = K.j.g(settableSurface.c(), new Q.k_2(outputEdge, settableSurface, cropSpec.c, primaryConfig, secondaryConfig), u0_2.V());
        B2.d_2 callback = new B2.d_2(29, this, outputEdge, false);
        J.d_2 executor = u0_2.V();
        // When that future finishes, K.i_2 hands it to the B2.d_2 callback, which holds this
        // holder and outputEdge.
        future.addListener(new K.i_2(0, future, callback), executor);
    }

    /**
     * This needs a graph and at least one destination. Each destination contributes the id path
     * from the previous destination, and its arguments are repeated once per id so both lists stay
     * the same length.
     */
    public p0.L_2 createDeepLink() {
        w_2 graph = (w_2) this.quaternary;
        // The graph was read from the controller at construction, so a controller without a graph
        // fails here rather than earlier.
        if (graph == null)
            throw new IllegalStateException("You must call setGraph() before constructing the deep link");
        ArrayList destinations = (ArrayList) this.quinary;
        if (destinations.isEmpty())
            throw new IllegalStateException("You must call setDestination() or addDestination() before constructing the deep link");
        ArrayList deepLinkIds = new ArrayList();
        ArrayList deepLinkArgs = new ArrayList();
        Iterator iter = destinations.iterator();
        v_2 currentParent = null;
        while (iter.hasNext()) {
            f1.t_2 destination = (f1.t_2) iter.next();
            int destId = destination.a;
            v_2 currentNode = findDestination(destId);
            if (currentNode == null) {
                int companion = v_2.e0;
                String displayName = a.a_2.i((k_2) this.secondary, destId);
                throw new IllegalArgumentException("Navigation destination " + displayName + " cannot be found in the navigation graph " + graph);
            }
            // Example: if the first destination yields ids [1, 5] and the second [7], the ids
            // become [1, 5, 7] and the args list holds the first destination's arguments twice,
            // then the second's once.
            int[] itIds = currentNode.d(currentParent);
            for (int itId : itIds) {
                deepLinkIds.add(Integer.valueOf(itId));
                deepLinkArgs.add(destination.b);
            }
            currentParent = currentNode;
        }
        // The ids and args are stored as extras on the intent in tertiary itself, so a later call
        // overwrites them there.
        int[] idArray = d6.l_2.W(deepLinkIds);
        Intent intent = (Intent) this.tertiary;
        intent.putExtra("android-support-nav:controller:deepLinkIds", idArray);
        intent.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", deepLinkArgs);
        p0.L_2 taskStack = new p0.L_2((Context) this.primary);
        // The stack gets a copy of the intent, while the deep-link intent extra added below refers
        // to the tertiary intent itself.
        Intent intentPutExtra = new Intent(intent);
        ComponentName componentName = intentPutExtra.getComponent();
        // A missing component is resolved through the package manager. If that also fails, no
        // parent activities are added before the intent.
        if (componentName == null) {
            componentName = intentPutExtra.resolveActivity(taskStack.Y.getPackageManager());
        }
        if (componentName != null)
            taskStack.a(componentName);
        ArrayList stackIntents = taskStack.X;
        stackIntents.add(intentPutExtra);
        int count = stackIntents.size();
        // Every intent in the stack, including ones added by taskStack.a, carries the original
        // deep-link intent as an extra.
        for (int i2 = 0; i2 < count; i2++) {
            Intent intent3 = (Intent) stackIntents.get(i2);
            if (intent3 != null)
                intent3.putExtra("android-support-nav:controller:deepLinkIntent", intent);
        }
        return taskStack;
    }

    // Breadth-first search of the graph for the destination with the given id.
    public v_2 findDestination(int destId) {
        d6.i_2 queue = new d6.i_2();
        w_2 graph = (w_2) this.quaternary;
        r6.j.b(graph);
        queue.addLast(graph);
        while (!queue.isEmpty()) {
            v_2 node = (v_2) queue.removeFirst();
            // The root graph itself is checked first. The method returns null when no node in the
            // graph or any nested graph has the id.
            if (node.Y.b == destId)
                return node;
            if (node instanceof w_2) {
                w_2 subGraph = (w_2) node;
                // Nested graphs are expanded level by level, so a match nearer the root is
                // returned before a deeper node with the same id.
                i1.i_2 it2 = (i1.i_2) subGraph.iterator();
                while (it2.hasNext()) {
                    v_2 child = (v_2) it2.next();
                    queue.addLast(child);
                }
            }
        }
        return null;
    }

    public G4.n_2 getDeferredByClass(Class clazz) {
        return b(G4.p_2.a(clazz));
    }

    public Set getSetByClass(Class annotationType) {
        return e(G4.p_2.a(annotationType));
    }

    /**
     * GET_CONTENT is built without a data URI; other actions target external images. From SDK 33
     * the ResolveInfoFlags overload is used, with no flags in both cases.
     */
    public ArrayList queryImageIntents(PackageManager packageManager, String action) {
        ArrayList<Intent> query = new ArrayList<Intent>();
        Intent getContent = action.equals("android.intent.action.GET_CONTENT")
                ? new Intent(action)
                : new Intent(action, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        getContent.setType("image/*");
        List<ResolveInfo> activities = Build.VERSION.SDK_INT >= 33
                ? packageManager.queryIntentActivities(getContent, PackageManager.ResolveInfoFlags.of(0L))
                : packageManager.queryIntentActivities(getContent, 0);
        r6.j.b(activities);
        for (ResolveInfo resolveInfo : activities) {
            // Each match becomes an explicit intent pinned to its package and activity, so the
            // preferred-app pass can match on getPackage().
            Intent explicitIntent = new Intent(getContent);
            explicitIntent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            explicitIntent.setPackage(resolveInfo.activityInfo.packageName);
            query.add(explicitIntent);
        }
        // Move intents of the preferred gallery apps to the front, in the preferred order.
        ArrayList<Intent> allowedApps = new ArrayList<Intent>();
        Iterator it2 = ((List) this.tertiary).iterator();
        while (it2.hasNext()) {
            String allowedApp = (String) it2.next();
            Iterator<Intent> iterator = query.iterator();
            Intent intentSelectApp = null;
            while (iterator.hasNext()) {
                Intent intent2 = iterator.next();
                // Only the first intent per preferred package is moved. Further activities from
                // the same package stay in their original position.
                if (r6.j.a(intent2.getPackage(), allowedApp)) {
                    intentSelectApp = intent2;
                    break;
                }
            }
            if (intentSelectApp != null) {
                query.remove(intentSelectApp);
                allowedApps.add(intentSelectApp);
            }
        }
        // Example: with query [X, miui, photos] and the preferred order of kind 4, photos and then
        // miui are pulled out, giving [photos, miui, X].
        query.addAll(0, allowedApps);
        return query;
    }

    /**
     * This returns null when the queue is empty and does not remove the head.
     */
    public String peekQueue() {
        synchronized ((ArrayDeque) this.quaternary) {
            return (String) ((ArrayDeque) this.quaternary).peek();
        }
    }

    /**
     * Only the first equal element is removed. Persistence is scheduled only when something was
     * actually removed.
     */
    public boolean removeFromQueue(Object sub) {
        synchronized ((ArrayDeque) this.quaternary) {
            boolean remove = ((ArrayDeque) this.quaternary).remove(sub);
            if (remove) {
                // As in enqueue, the write happens later on the executor, so removeFromQueue
                // returns before storage changes.
                d.n_2 persistTask = new d.n_2(this, 3);
                ((ScheduledThreadPoolExecutor) this.quinary).execute(persistTask);
            }
            return remove;
        }
    }

    /**
     * This throws NullPointerException when the transport name or transformer is missing. The
     * encoded bytes come from the transformer applied to the event payload.
     */
    public void send(A3.a_2 event, A3.g_2 transportContext) {
        // Only transportName and transformer are checked by name; a null transport or runtime
        // still fails below with a plain NullPointerException on first use.
        j transport = (j) this.primary;
        String transportName = (String) this.secondary;
        if (transportName == null)
            throw new NullPointerException("Null transportName");
        A3.e_2 transformer = (A3.e_2) this.quaternary;
        if (transformer == null)
            throw new NullPointerException("Null transformer");
        A3.c_2 encoding = (A3.c_2) this.tertiary;
        s_2 runtime = (s_2) this.quinary;
        // The destination comes from the transport for the event's b value.
        j destination = transport.b(event.b);
        h_2 eventBuilder = new h_2();
        eventBuilder.h = new HashMap<>();
        eventBuilder.f = runtime.a.f();
        eventBuilder.g = runtime.b.f();
        eventBuilder.a = transportName;
        // The payload pairs the encoding in tertiary with the bytes the transformer returns for
        // event.a.
        eventBuilder.e = new m_2(encoding, (byte[]) transformer.apply_2(event.a));
        eventBuilder.c = null;
        A3.b_2 priorityInfo = event.c;
        // The builder's d field is set only when the event carries priority info; otherwise it is
        // left unset.
        if (priorityInfo != null)
            eventBuilder.d = priorityInfo.a;
        i_2 payload = eventBuilder.b();
        I3.a_2 scheduler = (I3.a_2) runtime.c;
        scheduler.getClass();
        B.T_2 scheduleTask = new B.T_2(scheduler, destination, transportContext, payload, 1);
        // The event is handed to the scheduler's executor, so send returns before it is delivered.
        scheduler.b.execute(scheduleTask);
    }

    /**
     * This throws on the first destination missing from the graph, so later ones are not checked.
     */
    public void validateDestinations() {
        ArrayList<f1.t_2> destinations = (ArrayList<f1.t_2>) this.quinary;
        // Each destination starts a fresh breadth-first search from the root; an empty list
        // returns without the graph being read.
        for (f1.t_2 destination : destinations) {
            int destId = destination.a;
            if (findDestination(destId) == null) {
                int companion = v_2.e0;
                String displayName = a.a_2.i((k_2) this.secondary, destId);
                throw new IllegalArgumentException(com.google.android.gms.internal.clearcut.a_2.j("Navigation destination ",
                        displayName, " cannot be found in the navigation graph ").append((w_2) this.quaternary).toString());
            }
        }
    }

    /**
     * The value is stored before either listener is signalled, and a key without listeners is only
     * stored.
     */
    public void putAndNotify(Object value, String key) {
        r6.j.e(key, "key");
        ((LinkedHashMap<String, Object>) this.primary).put(key, value);
        // A key may have an entry in both maps; tertiary's listener is signalled before
        // quaternary's, each with the same value.
        F6.D_2 subscribers = (F6.D_2) ((LinkedHashMap) this.tertiary).get(key);
        if (subscribers != null)
            ((N_2) subscribers).i(value);
        F6.D_2 allListeners = (F6.D_2) ((LinkedHashMap) this.quaternary).get(key);
        if (allListeners != null)
            ((N_2) allListeners).i(value);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 15:
                StringBuilder sb = new StringBuilder();
                // secondary is printed as the authority and primary as the package, matching where
                // the kind 15 constructor stored them.
                sb.append("FontRequest {mProviderAuthority: " + this.secondary + ", mProviderPackage: " + this.primary + ", mQuery: " + this.tertiary + ", mCertificates:");
                // Example: with an empty certificate list the text is "FontRequest
                // {mProviderAuthority: a, mProviderPackage: b, mQuery: c,
                // mCertificates:}mCertificatesArray: 0".
                for (int i2 = 0; i2 < ((List) this.quaternary).size(); i2++) {
                    sb.append(" [");
                    List list = (List) ((List) this.quaternary).get(i2);
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        sb.append(" \"");
                        // Each certificate's bytes are Base64-encoded with flag 0 and quoted;
                        // every inner list is wrapped in brackets.
                        sb.append(Base64.encodeToString((byte[]) list.get(i3), 0));
                        sb.append("\"");
                    }
                    sb.append(" ]");
                }
                sb.append("}");
                sb.append("mCertificatesArray: 0");
                return sb.toString();
            default:
                // Every other kind uses Object's default text.
                return super.toString();
        }
    }
}
