/*
 * Turns app events into LogRecord rows and launches a LogRecordTask for each one on an
 * IO-dispatcher coroutine scope. It also logs TaggedRecord data to Firebase Analytics and drives
 * two server exchanges over one shared OkHttp client. fetchData stores a string, sets isSyncing
 * and sends a TokenRequest, and its SyncFlagResetListener later clears the flag. syncIfNeeded
 * resends only when no request is running and a value is still stored. checkDailyUpdate sends a
 * TimestampRequest at most once per 24 hours, and CacheUpdateListener writes its results back into
 * the same preference keys.
 */
package app.events2;

import props.GeneralUtils;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import HashUtil.StringCipher;

import kotlin.reflect.KProperty;


import app.analytics.Preference;

import app.analytics.payload.TimestampRequest;
import app.analytics.payload.TokenRequest;

import app.analytics3.AttributionSource;
import app.analytics3.AttributionType;
import app.analytics3.LogRecord;
import app.analytics3.TaggedRecord;

import app.core2.FontCacheKey;

import kotlin.Lazy;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import storage.DatabaseHolder;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.priratec.recovery.valuesper.helper.AppGlobals;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;


import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

public final class SyncManager {
    public static final KProperty<Object>[] properties;

    /**
     * Shared by TokenRequest and TimestampRequest, so both use the same timeouts.
     */
    @NotNull
    public final OkHttpClient httpClient;
    @NotNull
    public final Preference<String> preferences;
    /**
     * Backed by Dispatchers.IO. Every LogRecordTask is launched here, so event methods return
     * before the record is processed.
     */
    @NotNull
    public final CoroutineScope settings;
    /**
     * Set true by fetchData and set false by either SyncFlagResetListener callback. While it is
     * true, syncIfNeeded does nothing.
     */
    public boolean isSyncing;

    public final ExecutorService executor;

    static {
        StringCipher.decode("");
        properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(SyncManager.class, StringCipher.decode(""), StringCipher.decode(""), 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SyncManager.class, StringCipher.decode(""), StringCipher.decode(""), 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SyncManager.class, StringCipher.decode(""), StringCipher.decode(""), 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SyncManager.class, StringCipher.decode(""), StringCipher.decode(""), 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SyncManager.class, StringCipher.decode(""), StringCipher.decode(""), 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SyncManager.class, StringCipher.decode(""), StringCipher.decode(""), 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SyncManager.class, StringCipher.decode(""), StringCipher.decode(""), 0)), Reflection.mutableProperty0(new MutablePropertyReference0Impl(SyncManager.class, StringCipher.decode(""), StringCipher.decode(""), 0)), Reflection.mutableProperty0(new MutablePropertyReference0Impl(SyncManager.class, StringCipher.decode(""), StringCipher.decode(""), 0)), Reflection.mutableProperty0(new MutablePropertyReference0Impl(SyncManager.class, StringCipher.decode(""), StringCipher.decode(""), 0))};
    }

    public SyncManager() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        OkHttpClient.Builder readTimeout = builder.connectTimeout(60L, timeUnit).readTimeout(30L, timeUnit);
        // With retryOnConnectionFailure(false), OkHttp does not silently retry a failed
        // connection, so connectivity failures reach the listener's onError.
        OkHttpClient.Builder writeTimeout = readTimeout.writeTimeout(60L, timeUnit).retryOnConnectionFailure(false);
        this.httpClient = writeTimeout.build();
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        this.settings = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

        executor = Executors.newSingleThreadExecutor();
        // Holds the string last passed to fetchData, with "" as default. A successful request
        // resets it to "".
        this.preferences = new Preference(StringCipher.decode(""), "");
    }

    /**
     * Copies the record's tag, name, count and detail into a Bundle as strings (tag and count via
     * String.valueOf) and logs it to Firebase under key.
     */
    public static void logAnalyticsEvent(String key, TaggedRecord record) {
        StringCipher.decode("");
        StringCipher.decode("");
        Objects.toString(record);
        AppGlobals.companion companion = AppGlobals.Companion;
        Bundle bundle = new Bundle();
        String lowerCase = String.valueOf(record.tag);
        bundle.putString(StringCipher.decode(""), lowerCase);
        bundle.putString(StringCipher.decode(""), record.name);
        bundle.putString(StringCipher.decode(""), String.valueOf(record.count));
        bundle.putString(StringCipher.decode(""), record.detail);

        // Exceptions from getting the Firebase instance or from logging are printed and swallowed,
        // so callers don't see analytics failures.
        try {
            companion.getClass();
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppGlobals.companion.getInstance().getApplication());
            firebaseAnalytics.logEvent(key, bundle);
            Objects.toString(bundle);
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
        }
    }

    public static int getRecentCount() {
        // Returns 0 when DatabaseHolder has no instance; otherwise returns the DAO count of rows
        // at or after the cutoff.
        DatabaseHolder timeUtils = DatabaseHolder.getInstance();
        if (timeUtils != null) {
            // Records from the last three days
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // Calendar subtracts calendar days, not a fixed 259,200,000 ms, so across a
            // daylight-saving change the span differs by an hour.
            calendar.add(Calendar.DAY_OF_YEAR, -3);
            long time = calendar.getTime().getTime();
            return timeUtils.dao.countSince(time);
        }
        return 0;
    }

    public static void enqueue(SyncManager syncManager, LogRecord analyticsEntity) {
        // Launches with the boolean argument false. Only submitRequest can pass true.
        LogRecordTask task = new LogRecordTask(analyticsEntity, false, syncManager, null);
        BuildersKt.launch(syncManager.settings, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
    }

    /**
     * Returns true when at least one of the two stored strings is non-empty, and false only when
     * both are "". Fresh Preference objects are built on each call.
     */
    public static boolean isConfigured() {
        String key = StringCipher.decode("");
        Preference preference = new Preference(key, "");
        String key2 = StringCipher.decode("");
        Preference preference2 = new Preference(key2, "");
        return (((String) preference.get("", key)).length() == 0 && ((String) preference2.get("", key2)).length() == 0) ? false : true;
    }

    public static  void submitRequest(SyncManager syncManager, String str, AttributionSource attributionSource, AttributionType attributionType, LinkedHashMap linkedHashMap, LinkedHashMap linkedHashMap2, boolean z, int i) {
        try {
            // Bits of i mark parameters left at their defaults
            LinkedHashMap linkedHashMap3 = (i & 8) != 0 ? null : linkedHashMap;
            LinkedHashMap linkedHashMap4 = (i & 16) != 0 ? null : linkedHashMap2;
            // Example: i = 8 drops the first map even if one was passed, i = 24 drops both maps,
            // and i = 32 forces the flag to false. With i = 0, every argument is used as given.
            boolean z2 = (i & 32) != 0 ? false : z;
            syncManager.getClass();
            LogRecord analyticsEntity = new LogRecord(str, attributionSource.value, attributionType.value, System.currentTimeMillis());
            if (linkedHashMap3 != null) {
                // Each entry becomes "key:value" in the first of the five slots that is still
                // empty, and entries past the fifth are dropped. For example, {a=1, b=2} gives
                // method "a:1" and path "b:2". A non-String key or value throws
                // ClassCastException, which the catch rethrows.
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap3.entrySet()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append((String) entry.getKey());
                    sb.append(':');
                    sb.append((String) entry.getValue());
                    String str3 = sb.toString();
                    if (analyticsEntity.method.length() == 0) {
                        analyticsEntity.method = str3;
                    } else if (analyticsEntity.path.length() == 0) {
                        analyticsEntity.path = str3;
                    } else if (analyticsEntity.protocol.length() == 0) {
                        analyticsEntity.protocol = str3;
                    } else if (analyticsEntity.version.length() == 0) {
                        analyticsEntity.version = str3;
                    } else if (analyticsEntity.contentType.length() == 0) {
                        analyticsEntity.contentType = str3;
                    }
                }
            }
            // Values are put as they are, so numbers and booleans keep their JSON types. encoding
            // is not one of the five slots above, so the first map never fills it.
            if (linkedHashMap4 != null) {
                JSONObject jSONObject = new JSONObject();
                for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap4.entrySet()) {
                    jSONObject.put((String) entry2.getKey(), entry2.getValue());
                }
                analyticsEntity.encoding = jSONObject.toString();
            }

            LogRecordTask analyticsEntity2 = new LogRecordTask(analyticsEntity, z2, syncManager, null);
            BuildersKt.launch(syncManager.settings, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, analyticsEntity2);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /** An event with its extras ([dims], as key:value), as the ad code sends them. */
    public final void submitRequest(@NotNull String name, @NotNull AttributionSource source, @NotNull AttributionType type, @Nullable Map<String, String> dims) {
        // Mask 0 means the copied dims, no second map and flag false. The copy keeps the iteration
        // order of dims.
        submitRequest(this, name, source, type, dims != null ? new LinkedHashMap(dims) : null, null, false, 0);
    }

    /** submitRequest under the name the remote-config event sink calls. */
    public static void trackEventWithDefaults(SyncManager syncManager, String str, AttributionSource attributionSource, AttributionType attributionType, LinkedHashMap linkedHashMap, LinkedHashMap linkedHashMap2, boolean z, int i) {
        // Plain delegation, so the same mask rules apply.
        submitRequest(syncManager, str, attributionSource, attributionType, linkedHashMap, linkedHashMap2, z, i);
    }

    public final void sendEvent(@NotNull String str, @NotNull AttributionSource origin, @NotNull AttributionType type, @Nullable List<String> properties) {
        // Unlike submitRequest, items are stored verbatim without a "key:" prefix and can fill six
        // slots, including encoding; items past the sixth are dropped. An empty item leaves its
        // slot empty, so ["", "x"] puts "x" in method.
        LogRecord analyticsEntity = new LogRecord(str, origin.value, type.value, System.currentTimeMillis());
        if (properties != null) {
            for (String item : properties) {
                if (analyticsEntity.method.length() == 0) {
                    analyticsEntity.method = item;
                } else if (analyticsEntity.path.length() == 0) {
                    analyticsEntity.path = item;
                } else if (analyticsEntity.protocol.length() == 0) {
                    analyticsEntity.protocol = item;
                } else if (analyticsEntity.version.length() == 0) {
                    analyticsEntity.version = item;
                } else if (analyticsEntity.contentType.length() == 0) {
                    analyticsEntity.contentType = item;
                } else if (analyticsEntity.encoding.length() == 0) {
                    analyticsEntity.encoding = item;
                }
            }
        }
        enqueue(this, analyticsEntity);
    }

    public final void fetchData(@NotNull String str) {
        // Stored before the request, so a value survives a failed request and syncIfNeeded can
        // resend it.
        this.preferences.put(str, this.preferences.key);

        // Set before sending, so a syncIfNeeded call made while the request is running returns
        // early.
        this.isSyncing = true;
        StringCipher.decode("");
        getStoredString();
        new TokenRequest(this.httpClient, str).send(new SyncFlagResetListener(str, this));
    }

    public final String getStoredString() {
        // Reads with the preference's own default, so the result is "" when nothing has been
        // stored.
        return (String) this.preferences.get(this.preferences.defaultValue, this.preferences.key);
    }

    /**
     * Resends only when no request is running and a stored value remains. A success would have
     * cleared that value, so one that remains has not yet been confirmed.
     */
    public final void syncIfNeeded() {
        if (this.isSyncing) {
            StringCipher.decode("");
            return;
        }
        if (getStoredString().length() == 0) {
            StringCipher.decode("");
            return;
        }
        fetchData(getStoredString());
    }

    public final void sendTrackedEvent(@NotNull FontCacheKey row, @NotNull AttributionType tag, @Nullable LinkedHashMap<String, String> params) {
        // The source is always SYNC, and the name comes from the row's locale-qualified cache key.
        // params fill five slots as "key:value" as in submitRequest, and encoding stays untouched.
        LogRecord analyticsEntity = new LogRecord(row.cacheKeyWithLocale(), AttributionSource.SYNC.value, tag.value, System.currentTimeMillis());
        analyticsEntity.message = row.authority;
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {

                String key = entry.getKey() + ':' + entry.getValue();
                if (analyticsEntity.method.length() == 0) {
                    analyticsEntity.method = key;
                } else if (analyticsEntity.path.length() == 0) {
                    analyticsEntity.path = key;
                } else if (analyticsEntity.protocol.length() == 0) {
                    analyticsEntity.protocol = key;
                } else if (analyticsEntity.version.length() == 0) {
                    analyticsEntity.version = key;
                } else if (analyticsEntity.contentType.length() == 0) {
                    analyticsEntity.contentType = key;
                }
            }
        }
        enqueue(this, analyticsEntity);
    }

    public final void checkDailyUpdate() {
        AppGlobals.companion companion = AppGlobals.Companion;
        companion.getClass();
        AppGlobals.companion.getInstance().dataStore.getClass();

        if (!isConfigured()) {
            return;
        }
        StringCipher.decode("");
        String lastCheckKey = StringCipher.decode("");
        // With the default 0, the difference on a first run is the whole epoch time, far above
        // 86,400,000 ms, so the check proceeds.
        Preference preference = new Preference(lastCheckKey, 0L);
        // At most one check per 24 hours
        if (Math.abs(System.currentTimeMillis() - ((Number) preference.get(0L, lastCheckKey)).longValue()) < 86400000) {
            StringCipher.decode("");
            return;
        }
        String sinceKey = StringCipher.decode("");
        Preference preference2 = new Preference(sinceKey, 0L);
        String tokenKey = StringCipher.decode("");
        Preference preference3 = new Preference(tokenKey, "");
        // The same Preference objects go to CacheUpdateListener. The last-check time is written
        // only on success, so a failed request is retried on the next call instead of a day later.
        new TimestampRequest(this.httpClient, ((Number) preference2.get(0L, sinceKey)).longValue()).send(new CacheUpdateListener(preference3, preference2, preference));
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept this throw without a throws clause, and
        // the return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
