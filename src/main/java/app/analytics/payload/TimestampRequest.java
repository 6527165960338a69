/*
 * Issues a request with an empty body to the current session's urlConfig URL, carrying one timestamp
 * as the u_t query parameter. It has no extra info and does no signing, so the query string is its
 * only payload.
 */
package app.analytics.payload;

import com.priratec.recovery.valuesper.helper.AppGlobals;

import app.core2.MediaRecord;
import app.core2.TextStyle;

import java.util.LinkedHashMap;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TimestampRequest extends ReportSender {
    /**
     * Sent as its decimal text, so a value of 12345 becomes u_t=12345.
     */
    public final long timestamp;

    public TimestampRequest(@NotNull OkHttpClient okHttpClient, long timestamp) {
        super(okHttpClient);
        this.timestamp = timestamp;
    }

    @Override
    @NotNull
    public final String getBaseUrl() {
        MediaRecord currentSession;
        String urlConfig;
        if (AppGlobals.InstanceHolder.getInstance().session != null
                && (currentSession = TextStyle.currentSession()) != null) {
            urlConfig = currentSession.urlConfig;
        } else {
            urlConfig = null;
        }
        // An empty string, never null, is returned when no session is available.
        return urlConfig == null ? "" : urlConfig;
    }

    @Override
    @NotNull
    public final LinkedHashMap<String, String> getUrlParams() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("u_t", String.valueOf(this.timestamp));
        return map;
    }

    @Override
    @NotNull
    public final String getBody() {
        // Empty body; the request content is carried entirely in the query.
        return "";
    }

    @Override
    @Nullable
    public final LinkedHashMap<String, String> getExtraInfo() {
        return null;
    }
}
