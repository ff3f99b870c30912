/*
 * Provides a base for decoders in which each element-indexed read (v, x, g, e, h, k, m, y, l)
 * checks only that the descriptor is non-null and delegates to the matching plain read (i, n, o,
 * z, A, B, c, w, a). The calls that open a nested structure (q, r, d) return this same object, so
 * one instance acts as both the top-level and the nested decoder and keeps no per-structure state.
 * Subclasses must supply the int, long, byte and short reads. Float, double, boolean, char and
 * String reads fail through throwUntypedValueError unless a subclass overrides them. The class
 * also holds unrelated static helpers: argument checks, database builder checks, parenthesis
 * matching, lazily created executor singletons, a reflective cache flush, assignment future
 * chaining and map-key filtering.
 */
package app.encoding;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;

import assignments.AssignmentResolver;
import callbacks.ExceptionCallback;
import collectionutils.CollectionJoiner;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import database.DatabaseBuilder;
import descriptors.EncodingDescriptor;
import documents.DocxTextExtractor;
import executors.AssignmentSource;
import executors.DefaultExecutor;
import executors.ExecutorHolder;
import executors.MainThreadExecutor;
import executors.MainThreadHolder;
import executors.SharedExecutor;
import futures.CombinedFuture;
import futures.FutureUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlinsupport.KotlinUtils;
import kotlinsupport.TypeNameResolver;
import kotlinx.serialization.SerializationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import resolvers.TimedResolver;
import results.ListenableResult;
import session.SessionValue;
import textutils.CollectionUtils;
import textutils.StringUtils;
import V8_Objects.ConfigEntry;

public abstract class AbstractValueDecoder implements P6.b_2, P6.a_2 {
    @Override
    public P6.b_2 d(EncodingDescriptor Encodingdescriptor, int index) {
        KotlinUtils.checkParameterNotNull(Encodingdescriptor, "descriptor");
        return r(Encodingdescriptor.getElementDescriptor(index));
    }

    @Override
    public Object f(M6.a_2 deserializationstrategy) {
        KotlinUtils.checkParameterNotNull(deserializationstrategy, "deserializer");
        return deserializationstrategy.a(this);
    }

    @Override
    public void b(O6.f_2 descriptor) {
        KotlinUtils.checkParameterNotNull(descriptor, "descriptor");
    }

    @Override
    public P6.a_2 q(O6.f_2 descriptor) {
        KotlinUtils.checkParameterNotNull(descriptor, "descriptor");
        return this;
    }

    @Override
    public P6.b_2 r(O6.f_2 descriptor) {
        KotlinUtils.checkParameterNotNull(descriptor, "descriptor");
        return this;
    }

    @Override
    public int v(O6.f_2 serialdescriptor, int index) {
        KotlinUtils.checkParameterNotNull(serialdescriptor, "descriptor");
        return i();
    }

    @Override
    public String x(O6.f_2 serialdescriptor, int index) {
        KotlinUtils.checkParameterNotNull(serialdescriptor, "descriptor");
        return n();
    }

    @Override
    public long g(O6.f_2 serialdescriptor, int index) {
        KotlinUtils.checkParameterNotNull(serialdescriptor, "descriptor");
        return o();
    }

    @Override
    public short e(EncodingDescriptor Encodingdescriptor, int index) {
        KotlinUtils.checkParameterNotNull(Encodingdescriptor, "descriptor");
        return z();
    }

    @Override
    public float h(EncodingDescriptor Encodingdescriptor, int index) {
        KotlinUtils.checkParameterNotNull(Encodingdescriptor, "descriptor");
        return A();
    }

    @Override
    public double k(EncodingDescriptor Encodingdescriptor, int index) {
        KotlinUtils.checkParameterNotNull(Encodingdescriptor, "descriptor");
        return B();
    }

    @Override
    public char m(EncodingDescriptor Encodingdescriptor, int index) {
        KotlinUtils.checkParameterNotNull(Encodingdescriptor, "descriptor");
        return c();
    }

    @Override
    public byte y(EncodingDescriptor Encodingdescriptor, int index) {
        KotlinUtils.checkParameterNotNull(Encodingdescriptor, "descriptor");
        return w();
    }

    @Override
    public boolean l(EncodingDescriptor Encodingdescriptor, int index) {
        KotlinUtils.checkParameterNotNull(Encodingdescriptor, "descriptor");
        return a();
    }

    @Override
    public Object s(O6.f_2 descriptor, int index, M6.a_2 deserializer, Object previousValue) {
        KotlinUtils.checkParameterNotNull(descriptor, "descriptor");
        KotlinUtils.checkParameterNotNull(deserializer, "deserializer");
        // Decodes only when the deserializer's descriptor reports c() as true or p() is true.
        // Since p() returns true here, the base class always decodes; a subclass that makes p()
        // false gets null for deserializers whose c() is false.
        return (deserializer.d().c() || p()) ? f(deserializer) : null;
    }

    @Override
    public Object u(O6.f_2 serialdescriptor, int index, M6.a_2 deserializationstrategy, Object obj){
        KotlinUtils.checkParameterNotNull(serialdescriptor, "descriptor");
        KotlinUtils.checkParameterNotNull(deserializationstrategy, "deserializer");
        // The previous value obj is ignored; the element is always decoded fresh.
        return f(deserializationstrategy);
    }

    @Override
    public boolean p() {
        return true;
    }

    /**
     * Subclasses must implement i, o, w and z, which back v, g, y and e.
     */
    @Override
    public abstract int i();

    @Override
    public abstract long o();

    @Override
    public abstract byte w();

    @Override
    public abstract short z();

    @Override
    public float A() {
        // throwUntypedValueError never returns, so the following throw null is never reached; it
        // only lets the method end without a return value.
        throwUntypedValueError();
        throw null;
    }

    @Override
    public double B() {
        throwUntypedValueError();
        throw null;
    }

    @Override
    public boolean a() {
        throwUntypedValueError();
        throw null;
    }

    @Override
    public char c() {
        throwUntypedValueError();
        throw null;
    }

    @Override
    public String n() {
        throwUntypedValueError();
        throw null;
    }

    public void throwUntypedValueError() {
        // The message uses the runtime subclass's resolved type name, so the error names the
        // concrete decoder.
        throw new SerializationException(TypeNameResolver.resolve(getClass()) + " can't retrieve untyped values");
    }

    public static Object readNullableParcelable(Parcel in, Parcelable.Creator<?> c) {
        // Expects a leading int written by the sender: 0 means null, and any other value means the
        // creator reads the object that follows.
        if (in.readInt() == 0) {
            return null;
        }
        return c.createFromParcel(in);
    }

    public static void checkArgumentMessage(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkArgumentFlag(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both bounds are inclusive; for example, value 11 with start 0 and end 10 throws "... is out
     * of range of [0, 10] (too high)", while 10 passes.
     */
    public static void checkInRange(int value, int start, int end, String name) {
        if (value < start) {
            Locale locale = Locale.US;
            throw new IllegalArgumentException(name + " is out of range of [" + start + ", " + end + "] (too low)");
        }
        if (value > end) {
            Locale locale = Locale.US;
            throw new IllegalArgumentException(name + " is out of range of [" + start + ", " + end + "] (too high)");
        }
    }

    public static void checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }

    public static void checkState(String errorMessage, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }

    // Clamps the value into [-(2^62 - 1), 2^62 - 1].
    public static long clampToSafeDuration(long duration) {
        // Values already inside the bounds pass through unchanged; for example, Long.MIN_VALUE
        // becomes -4611686018427387903.
        return duration < -4611686018427387903L ? -4611686018427387903L : duration > 4611686018427387903L ? 4611686018427387903L : duration;
    }

    public static final DatabaseBuilder buildDatabase(Context context, Class klass, String name) {
        // Rejects blank names first, then the reserved ":memory:" name. Both messages point
        // callers to the in-memory builder instead.
        if (StringUtils.isBlank(name)) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        if (name.equals(":memory:")) {
            throw new IllegalArgumentException("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        return new DatabaseBuilder(context, klass, name);
    }

    // True when current equals expected, either directly or once its single outer pair of parentheses is removed and trimmed.
    public static final boolean matchesParenthesized(String current, String expected) {
        KotlinUtils.checkParameterNotNull(current, "current");
        if (current.equals(expected)) {
            return true;
        }
        // An empty string that did not equal expected cannot be wrapped in parentheses.
        if (current.length() == 0) {
            return false;
        }
        // openParenCount tracks nesting depth. The first character must be '(', and depth may only
        // return to 0 at the last character, so "(a)(b)" fails at the first ')'.
        int openParenCount = 0;
        int index = 0;
        for (int i = 0; i < current.length(); i++) {
            char c = current.charAt(i);
            int i2 = index + 1;
            if (index == 0 && c != '(') {
                return false;
            }
            if (c == '(') {
                openParenCount++;
            } else if (c == ')') {
                openParenCount--;
                if (openParenCount == 0 && i != current.length() - 1) {
                    return false;
                }
            }
            index = i2;
        }
        // Unbalanced input such as "((a)" ends with depth 1 and is rejected before any substring
        // is taken.
        if (openParenCount != 0) {
            return false;
        }
        // Only one outer pair is stripped. For example, "( a )" against "a" trims to "a" and
        // matches, but "((a))" against "a" leaves "(a)" and returns false.
        String subString = current.substring(1, current.length() - 1);
        KotlinUtils.checkExpressionNotNull(subString, "substring(...)");
        return KotlinUtils.areEqual(StringUtils.trim(subString).toString(), expected);
    }

    public static DefaultExecutor getDefaultExecutor() {
        // Double-checked creation: the unlocked check skips locking once the instance exists, and
        // the second check inside the lock keeps two threads from each creating one.
        if (DefaultExecutor.instance != null) {
            return DefaultExecutor.instance;
        }
        synchronized (DefaultExecutor.class) {
            if (DefaultExecutor.instance == null) {
                DefaultExecutor.instance = new DefaultExecutor(0);
            }
        }
        return DefaultExecutor.instance;
    }

    /**
     * Cached reflection lookups for flushThemedResourceCache. Each Loaded flag records that a
     * lookup was attempted, so a failed lookup is not retried and its field stays null.
     */
    public static Class<?> themedCacheClass;
    public static boolean themedCacheClassLoaded;
    public static Field unthemedEntriesField;
    public static boolean unthemedEntriesFieldLoaded;
    public static Field mFallbackField;
    public static boolean mFallbackFieldLoaded;
    public static Field mFlushField;
    public static boolean mFlushFieldLoaded;

    // Clears the unthemed entries of the given ThemedResourceCache through reflection.
    public static void flushThemedResourceCache(Object themedResourceCache) {
        // The class lookup runs once. On failure it logs and leaves the class null, and the flag
        // is still set, so every later call returns at the null check below.
        if (!themedCacheClassLoaded) {
            try {
                themedCacheClass = Class.forName("android.content.res.ThemedResourceCache");
            } catch (ClassNotFoundException ex) {
                Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", ex);
            }
            AbstractValueDecoder.themedCacheClassLoaded = true;
        }

        if (AbstractValueDecoder.themedCacheClass == null) {
            return;
        }

        // The mUnthemedEntries field is looked up and made accessible once, with the same try-once
        // rule as the class lookup.
        if (!unthemedEntriesFieldLoaded) {
            try {
                unthemedEntriesField = AbstractValueDecoder.themedCacheClass.getDeclaredField("mUnthemedEntries");
                AbstractValueDecoder.unthemedEntriesField.setAccessible(true);
            } catch (NoSuchFieldException ex) {
                Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", ex);
            }
            AbstractValueDecoder.unthemedEntriesFieldLoaded = true;
        }

        if (unthemedEntriesField != null) {
            Object cache = null;
            try {
                cache = unthemedEntriesField.get(themedResourceCache);
            } catch (IllegalAccessException ex) {
                Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", ex);
            }

            // The cast assumes the field holds a LongSparseArray; clearing it empties the cache in
            // place.
            if (cache != null) {
                ((LongSparseArray<?>) cache).clear();
            }
        }
    }

    public static final String formatCollection(Collection collection) {
        KotlinUtils.checkParameterNotNull(collection, "collection");
        // A non-empty collection is joined and indented, then closed with "},". An empty one
        // yields only " }".
        if (!collection.isEmpty()) {
            return CollectionUtils.indent(CollectionJoiner.join(collection, ",\n", "\n", "\n", null, 56)) + "},";
        }

        return " }";
    }

    public static ListenableResult createAssignmentFlow(List experiments, AssignmentSource assignmentsource, MainThreadExecutor mainthreadexecutor) {
        ArrayList listenablefutures = new ArrayList();

        // Each element must be a SessionValue, or the cast throws ClassCastException. Its future
        // is wrapped so all of them can be combined.
        for (Object session : experiments) {
            listenablefutures.add(FutureUtil.wrap(((SessionValue) session).getFuture()));
        }

        // Steps run in order: the futures are combined on the default executor, the combined
        // result goes through a TimedResolver on the main-thread executor with 5000L and 3, and
        // that result feeds an AssignmentResolver with the source and experiment list.
        CombinedFuture combinedFuture = new CombinedFuture(new ArrayList(listenablefutures), false, getDefaultExecutor());
        ListenableResult timedResult = DocxTextExtractor.toFuture(new TimedResolver(combinedFuture, mainthreadexecutor, 5000L, 3));
        return DocxTextExtractor.toFuture(new AssignmentResolver(timedResult, assignmentsource, experiments));
    }

    public static ExecutorHolder getExecutorHolder() {
        // Same double-checked lazy creation as getDefaultExecutor, guarded by the ExecutorHolder
        // class lock.
        if (ExecutorHolder.instance != null) {
            return ExecutorHolder.instance;
        }
        synchronized (ExecutorHolder.class) {
            if (ExecutorHolder.instance == null) {
                ExecutorHolder.instance = new ExecutorHolder(0);
            }
        }

        return ExecutorHolder.instance;
    }

    public static SharedExecutor getSharedExecutor() {
        // Same double-checked lazy creation, guarded by the SharedExecutor class lock.
        if (SharedExecutor.instance != null) {
            return SharedExecutor.instance;
        }
        synchronized (SharedExecutor.class) {
            if (SharedExecutor.instance == null) {
                SharedExecutor.instance = new SharedExecutor();
            }
        }

        return SharedExecutor.instance;
    }

    public static MainThreadExecutor getMainThreadExecutor() {
        // Same double-checked lazy creation; the executor posts through a Handler on the main
        // looper.
        if (MainThreadHolder.instance != null) {
            return MainThreadHolder.instance;
        }
        synchronized (MainThreadHolder.class) {
            if (MainThreadHolder.instance == null) {
                MainThreadHolder.instance = new MainThreadExecutor(new Handler(Looper.getMainLooper()));
            }
        }

        return MainThreadHolder.instance;
    }

    public static final ArrayList filterMapKeys(Map map, ExceptionCallback predicate) {
        KotlinUtils.checkParameterNotNull(map, "<this>");
        // The LinkedHashMap keeps the source map's iteration order for the filtered entries, so
        // the returned keys come out in that order.
        LinkedHashMap result = new LinkedHashMap();
        Iterator entries = map.entrySet().iterator();

        while(true) {
            while(entries.hasNext()) {
                Map.Entry entry = (Map.Entry)entries.next();
                ConfigEntry value = (ConfigEntry)entry.getValue();
                Boolean isGlobal = null;
                if (value != null) {
                    isGlobal = value.isGlobal;
                }
                // Values must be ConfigEntry. A null value leaves isGlobal null, and this check
                // then fails before the entry is used.
                KotlinUtils.checkNotNull(isGlobal);

                // The first pass keeps only entries that are neither global nor excluded.
                if(!isGlobal && !value.isExcluded){
                    result.put(entry.getKey(), entry.getValue());
                }
            }

            Iterable keys = result.keySet();
            ArrayList destination = new ArrayList();
            Iterator keyIterator = keys.iterator();

            while(true) {
                Object element;
                // The second pass keeps the keys, cast to String, for which the predicate returns
                // true. The enclosing loops run once because the method returns right after.
                while(keyIterator.hasNext()) {
                    element = keyIterator.next();
                    String it = (String)element;
                    Boolean matches = (Boolean)predicate.invoke(it);
                    if (matches) {
                        destination.add(element);
                    }
                }

                return destination;
            }
        }
    }

    // Ascending range from "from" up to, but not including, "to"; empty when nothing lies below "to".
    public static w6.c_2 rangeUntil(int from, int to) {
        // to - 1 would wrap when to is Integer.MIN_VALUE, so that case returns the preset
        // w6.c_2.c0. Otherwise, for example, rangeUntil(2, 5) builds w6.c_2(2, 4, 1).
        return to <= Integer.MIN_VALUE ? w6.c_2.c0 : new w6.c_2(from, to - 1, 1);
    }

}
