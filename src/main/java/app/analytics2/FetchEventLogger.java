/*
 * Turns remote-config fetch events into calls on a LogEventSink. Each callback flattens its event
 * into an insertion-ordered map of string parameters keyed by the static fields. Success and
 * failure also build a small dimensions map holding a delay bucket, and the maps go to sink.invoke
 * under one event name. When the event is a first fetch attempt, the same maps are sent again
 * under a second name. All keys and labels are read from the statics at call time, and class
 * loading runs the static initializer before any callback.
 */
package app.analytics2;

import app.attest.AttestationHelper;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

import app.remoteconfig.ConfigErrorCode;
import app.remoteconfig.ConfigFetchFailedEvent;
import app.remoteconfig.ConfigFetchStartedEvent;
import app.remoteconfig.ConfigFetchSucceededEvent;
import app.remoteconfig.ConfigListener;

public final class FetchEventLogger implements ConfigListener {
    /**
     * Parameter keys, dimension keys and bucket labels shared by the three callbacks and
     * delayBucket. They are public, static and mutable, so a write anywhere changes every later
     * event.
     */
    @Deprecated
    @NotNull
    public static String requestId;
    @Deprecated
    @NotNull
    public static String requestStartTimeMillis;
    @Deprecated
    @NotNull
    public static String completionTimeMillis;
    @Deprecated
    @NotNull
    public static String firstInitializationTimeMillis;
    @Deprecated
    @NotNull
    public static String isFirstFetchAttempt;
    @Deprecated
    @NotNull
    public static String changed;
    @Deprecated
    @NotNull
    public static String publishedVersion;
    @Deprecated
    @NotNull
    public static String updateTime;
    @Deprecated
    @NotNull
    public static String isFirstSuccessfulFetch;
    @Deprecated
    @NotNull
    public static String errorCode;
    @Deprecated
    @NotNull
    public static String message;
    @Deprecated
    @NotNull
    public static String httpStatusCode;
    @Deprecated
    @NotNull
    public static String causeClassName;
    @Deprecated
    @NotNull
    public static String causeMessage;
    @Deprecated
    @NotNull
    public static String failureTimeMillis;
    @Deprecated
    @NotNull
    public static String delayBucketKey;
    @Deprecated
    @NotNull
    public static String delayMs;
    @Deprecated
    @NotNull
    public static String unknownStatus;
    @Deprecated
    @NotNull
    public static String bucketNegative;
    @Deprecated
    @NotNull
    public static String bucketUnder5s;
    @Deprecated
    @NotNull
    public static String bucket5To10s;
    @Deprecated
    @NotNull
    public static String bucket10To30s;
    @Deprecated
    @NotNull
    public static String bucket30To60s;
    @Deprecated
    @NotNull
    public static String bucketOver60s;
    /**
     * Called directly from each callback with an event name, a dimensions map that may be null,
     * and a parameter map.
     */
    @NotNull
    public final LogEventSink sink;

    public FetchEventLogger(@NotNull LogEventSink sink) {
        this.sink = sink;
    }

    /**
     * Maps a duration in milliseconds to one of six labels over half-open ranges: negative, [0,
     * 5000), [5000, 10000), [10000, 30000), [30000, 60000), and 60000 or more. For example, 5000
     * exactly fails delay < 5000 and gets bucket5To10s, 59999 gets bucket30To60s, and -1 gets
     * bucketNegative.
     */
    public static String delayBucket(long delay) {
        String bucket;
        if (delay < 0L) {
            bucket = bucketNegative;
        } else if (delay < 5000L) {
            bucket = bucketUnder5s;
        } else if (delay < 10000L) {
            bucket = bucket5To10s;
        } else if (delay < 30000L) {
            bucket = bucket10To30s;
        } else if (delay < 60000L) {
            bucket = bucket30To60s;
        } else {
            bucket = bucketOver60s;
        }

        return bucket;
    }

    @Override
    public final void onStart(@NotNull ConfigFetchStartedEvent event) {
        // A start event has no end time, so there is no delay or bucket. The sink receives null
        // dimensions and four parameters.
        boolean firstAttempt = event.isFirstFetchAttempt;
        // linkedMapOf inserts the pairs in order, so the sink sees them in the listed order. If
        // two key fields hold the same string, the map keeps one entry with the later value.
        LinkedHashMap params = MapsKt.linkedMapOf(new Pair[]{new Pair<>(requestId, event.requestId), new Pair<>(requestStartTimeMillis, String.valueOf(event.requestStartTimeMillis)), new Pair<>(firstInitializationTimeMillis, String.valueOf(event.firstInitializationTimeMillis)), new Pair<>(isFirstFetchAttempt, String.valueOf(firstAttempt))});
        String eventName = AttestationHelper.decode("");
        LogEventSink logSink = this.sink;
        logSink.invoke(eventName, null, params);
        // Both invocations get the same map instance, so a sink that changed it would alter what
        // the second call sees.
        if (firstAttempt) {
            logSink.invoke(AttestationHelper.decode(""), null, params);
        }

    }

    @Override
    public final void onSuccess(@NotNull ConfigFetchSucceededEvent event) {
        long completionTime = event.completionTimeMillis;
        long startTime = event.requestStartTimeMillis;
        // Delay is completion minus start. For example, a start of 4000 and a completion of 12500
        // give 8500 ms and bucket5To10s. A completion before the start gives a negative delay and
        // the negative bucket, not an error.
        long delay = completionTime - startTime;
        String bucket = delayBucket(delay);
        // The dimensions carry only the bucket label, while the raw delay also goes into the
        // parameters under delayMs.
        LinkedHashMap dimensions = MapsKt.linkedMapOf(new Pair[]{new Pair<>(delayBucketKey, bucket)});
        boolean firstAttempt = event.isFirstFetchAttempt;
        // Ten parameters. Every value except requestId is turned into text with String.valueOf,
        // because the sink casts each value it reads to String.
        LinkedHashMap params = MapsKt.linkedMapOf(new Pair[]{new Pair<>(requestId, event.requestId), new Pair<>(requestStartTimeMillis, String.valueOf(startTime)), new Pair<>(completionTimeMillis, String.valueOf(completionTime)), new Pair<>(firstInitializationTimeMillis, String.valueOf(event.firstInitializationTimeMillis)), new Pair<>(isFirstFetchAttempt, String.valueOf(firstAttempt)), new Pair<>(changed, String.valueOf(event.changed)), new Pair<>(publishedVersion, String.valueOf(event.publishedVersion)), new Pair<>(updateTime, String.valueOf(event.updateTime)), new Pair<>(isFirstSuccessfulFetch, String.valueOf(event.isFirstSuccessfulFetch)), new Pair<>(delayMs, String.valueOf(delay))});
        String eventName = AttestationHelper.decode("");
        LogEventSink logSink = this.sink;
        logSink.invoke(eventName, dimensions, params);
        if (firstAttempt) {
            logSink.invoke(AttestationHelper.decode(""), dimensions, params);
        }

    }

    @Override
    public final void onFailure(@NotNull ConfigFetchFailedEvent event) {
        long failureTime = event.failureTimeMillis;
        long startTime = event.requestStartTimeMillis;
        long delay = failureTime - startTime;
        ConfigErrorCode code = event.errorCode;
        String codeName;
        // A missing error code falls back to unknownStatus. The extra null check on name() means
        // codeName is never null when used as both a dimension and a parameter value.
        if (code == null || (codeName = code.name()) == null) {
            codeName = unknownStatus;
        }

        // The same errorCode key is used in the dimensions and in the parameters, so the code name
        // appears in both maps.
        String errorCodeKey = errorCode;
        String bucket = delayBucket(delay);
        LinkedHashMap dimensions = MapsKt.linkedMapOf(new Pair[]{new Pair<>(errorCodeKey, codeName), new Pair<>(delayBucketKey, bucket)});
        boolean firstAttempt = event.isFirstFetchAttempt;
        String eventMessage = event.message;
        Integer statusCode = event.httpStatusCode;
        String statusText;
        // The boxed status code may be absent. It stays null here and becomes an empty string when
        // the map is built.
        if (statusCode != null) {
            statusText = statusCode.toString();
        } else {
            statusText = null;
        }

        String causeClass = event.causeClassName;
        String causeText = event.causeMessage;
        // A null message, status text, cause class or cause message is replaced by an empty
        // string, so those four keys are always present with a string value. requestId is passed
        // exactly as the event holds it.
        LinkedHashMap params = MapsKt.linkedMapOf(new Pair[]{new Pair<>(requestId, event.requestId), new Pair<>(requestStartTimeMillis, String.valueOf(startTime)), new Pair<>(failureTimeMillis, String.valueOf(failureTime)), new Pair<>(firstInitializationTimeMillis, String.valueOf(event.firstInitializationTimeMillis)), new Pair<>(isFirstFetchAttempt, String.valueOf(firstAttempt)), new Pair<>(errorCodeKey, codeName), new Pair<>(message, eventMessage == null ? "" : eventMessage), new Pair<>(httpStatusCode, statusText == null ? "" : statusText), new Pair<>(causeClassName, causeClass == null ? "" : causeClass), new Pair<>(causeMessage, causeText == null ? "" : causeText), new Pair<>(delayMs, String.valueOf(delay))});
        String eventName = AttestationHelper.decode("");
        LogEventSink logSink = this.sink;
        logSink.invoke(eventName, dimensions, params);
        if (firstAttempt) {
            logSink.invoke(AttestationHelper.decode(""), dimensions, params);
        }

    }

    static {
        // Runs once at class load. Each field first gets a literal, then the second group
        // reassigns every field from AttestationHelper.decode, so the callbacks read the decode
        // results, not the literals.
        updateTime = "updateTime";
        requestId = "requestId";
        bucketOver60s = "over_60s";
        requestStartTimeMillis = "requestStartTimeMillis";
        errorCode = "errorCode";
        bucketNegative = "negative";
        causeClassName = "causeClassName";
        completionTimeMillis = "completionTimeMillis";
        isFirstFetchAttempt = "isFirstFetchAttempt";
        publishedVersion = "publishedVersion";
        delayBucketKey = "delay_bucket";
        unknownStatus = "unknown";
        message = "message";
        bucket10To30s = "";
        causeMessage = "causeMessage";
        firstInitializationTimeMillis = "firstInitializationTimeMillis";
        delayMs = "delay_ms";
        httpStatusCode = "httpStatusCode";
        changed = "changed";
        bucketUnder5s = "under_5s";
        bucket5To10s = "";
        bucket30To60s = "";
        failureTimeMillis = "failureTimeMillis";
        isFirstSuccessfulFetch = "isFirstSuccessfulFetch";
        requestId = AttestationHelper.decode("");
        requestStartTimeMillis = AttestationHelper.decode("");
        completionTimeMillis = AttestationHelper.decode("");
        firstInitializationTimeMillis = AttestationHelper.decode("");
        isFirstFetchAttempt = AttestationHelper.decode("");
        changed = AttestationHelper.decode("");
        publishedVersion = AttestationHelper.decode("");
        updateTime = AttestationHelper.decode("");
        isFirstSuccessfulFetch = AttestationHelper.decode("");
        errorCode = AttestationHelper.decode("");
        message = AttestationHelper.decode("");
        httpStatusCode = AttestationHelper.decode("");
        causeClassName = AttestationHelper.decode("");
        causeMessage = AttestationHelper.decode("");
        failureTimeMillis = AttestationHelper.decode("");
        delayBucketKey = AttestationHelper.decode("");
        delayMs = AttestationHelper.decode("");
        unknownStatus = AttestationHelper.decode("");
        bucketNegative = AttestationHelper.decode("");
        bucketUnder5s = AttestationHelper.decode("");
        bucket5To10s = AttestationHelper.decode("");
        bucket10To30s = AttestationHelper.decode("");
        bucket30To60s = AttestationHelper.decode("");
        bucketOver60s = AttestationHelper.decode("");
    }
}
