/*
 * Turns a list of LogRecord events into one signed JSON array request. getBaseUrl picks the
 * endpoint from the current session's name, and getUrlParams adds a fixed dataType parameter.
 * getBody serializes every record and signs the result with the style's key, and getExtraInfo
 * supplies the googleId value. Nothing is cached, so every call rebuilds its result from the
 * current globals and the events list.
 */
package app.analytics.payload;

import app.analytics3.LogRecord;

import com.priratec.recovery.valuesper.helper.AppGlobals;

import app.core2.MediaRecord;
import app.core2.TextStyle;

import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

import signing.RequestSigner;

public final class EventBatchRequest extends ReportSender {

    /**
     * Records are read in list order, so the JSON array keeps that order; an empty list yields a
     * signed empty array.
     */
    @NotNull
    public final List<LogRecord> events;

    public EventBatchRequest(@NotNull OkHttpClient okHttpClient, @NotNull List<LogRecord> events) {
        super(okHttpClient);
        this.events = events;
    }

    @Override
    @NotNull
    public final String getBaseUrl() {
        MediaRecord currentSession;
        String str;
        // Both the global session and TextStyle.currentSession() must be non-null; otherwise the
        // URL falls back to the empty string instead of null.
        if (AppGlobals.InstanceHolder.getInstance().session != null
                && (currentSession = TextStyle.currentSession()) != null) {
            str = currentSession.urlLog;
        } else {
            str = null;
        }
        return str == null ? "" : str;
    }

    @Override
    @NotNull
    public final LinkedHashMap<String, String> getUrlParams() {
        // A fresh map is built on each call, holding only the dataType entry.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("dataType", "n");
        return map;
    }

    @Override
    @NotNull
    public final String getBody() {
        try {
            JSONArray jSONArray = new JSONArray();
            for (LogRecord logRecord : this.events) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("eventName", logRecord.id);
                jSONObject.put("eventCate", logRecord.label);
                jSONObject.put("eventAction", logRecord.category);
                jSONObject.put("eventStamp", logRecord.timestamp);
                // Optional string fields are added only when non-empty, so an empty method leaves
                // eventExtra1 out of that event's object altogether.
                if (logRecord.method.length() > 0) {
                    jSONObject.put("eventExtra1", logRecord.method);
                }
                if (logRecord.path.length() > 0) {
                    jSONObject.put("eventExtra2", logRecord.path);
                }
                if (logRecord.protocol.length() > 0) {
                    jSONObject.put("eventExtra3", logRecord.protocol);
                }
                if (logRecord.version.length() > 0) {
                    jSONObject.put("eventExtra4", logRecord.version);
                }
                if (logRecord.contentType.length() > 0) {
                    jSONObject.put("eventExtra5", logRecord.contentType);
                }
                if (logRecord.encoding.length() > 0) {
                    jSONObject.put("eventExtraJson", logRecord.encoding);
                }
                // ratio is the only field checked for null; doubleValue lets any Number subtype be
                // sent as eventValue.
                Number ratio = logRecord.ratio;
                if (ratio != null) {
                    jSONObject.put("eventValue", ratio.doubleValue());
                }
                if (logRecord.status.length() > 0) {
                    jSONObject.put("eventTransactionId", logRecord.status);
                }
                if (logRecord.reason.length() > 0) {
                    jSONObject.put("eventCurrency", logRecord.reason);
                }
                if (logRecord.message.length() > 0) {
                    jSONObject.put("eventPlatform", logRecord.message);
                }
                // e_tag is always written, even when body is empty, unlike the optional fields
                // above.
                jSONObject.put("e_tag", logRecord.body);
                jSONArray.put(jSONObject);
            }
            // With no textStyle the key passed to RequestSigner.sign is null; the signed string,
            // not the raw array text, becomes the body.
            TextStyle style = textStyle;
            return RequestSigner.sign(jSONArray.toString(), style != null ? style.signKey : null);
        } catch (Throwable th) {
            // Any failure, including a JSONException, leaves through sneakyThrow, so callers see
            // the original exception type unwrapped.
            throw sneakyThrow(th);
        }
    }

    @Override
    @NotNull
    public final LinkedHashMap<String, String> getExtraInfo() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // googleId comes from the inherited getGoogleAdId2 and is the only extra entry.
        map.put("googleId", getGoogleAdId2());
        return map;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
