/*
 * Sends one string as the content field of a JSON body to the current session's urlFeedback. It
 * adds no query parameters or extra info. Every value is read fresh on each call, so a session
 * change between calls changes the target.
 */
package app.analytics.payload;

import com.priratec.recovery.valuesper.helper.AppGlobals;

import app.core2.MediaRecord;
import app.core2.TextStyle;

import java.util.LinkedHashMap;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class ContentRequest extends ReportSender {
    @NotNull
    public final String content;

    public ContentRequest(@NotNull OkHttpClient okHttpClient, @NotNull String content) {
        super(okHttpClient);
        this.content = content;
    }

    @Override
    @NotNull
    public final String getBaseUrl() {
        MediaRecord currentSession;
        String urlFeedback;
        // Requires both the global session and TextStyle.currentSession(); if either is null the
        // base URL is the empty string.
        if (AppGlobals.InstanceHolder.getInstance().session != null
                && (currentSession = TextStyle.currentSession()) != null) {
            urlFeedback = currentSession.urlFeedback;
        } else {
            urlFeedback = null;
        }
        return urlFeedback == null ? "" : urlFeedback;
    }

    @Override
    @Nullable
    public final LinkedHashMap<String, String> getUrlParams() {
        return null;
    }

    @Override
    @NotNull
    public final String getBody() {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("content", this.content);
            // Unlike the other JSON bodies in this package, this one is returned without passing
            // through RequestSigner.
            return jSONObject.toString();
        } catch (Throwable th) {
            // Any JSON failure is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    @Override
    @Nullable
    public final LinkedHashMap<String, String> getExtraInfo() {
        return null;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
