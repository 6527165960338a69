/*
 * Builds the same signed winBidImpIds payload as WinBidRequest but addresses it to the current
 * session's urlPrivacy. The body is a JSON object holding the ids array and is signed with the style
 * key when a textStyle is present. The request has no query parameters or extra info.
 */
package app.analytics.payload;

import com.priratec.recovery.valuesper.helper.AppGlobals;

import app.core2.MediaRecord;
import app.core2.TextStyle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

import signing.RequestSigner;

public final class WinBidBatchRequest extends BaseRequestClient {
    /**
     * Raw ArrayList; its elements are copied into a JSONArray each time getBody runs, so later
     * list changes show up in later bodies.
     */
    @NotNull
    public final ArrayList winBidImpIds;

    public WinBidBatchRequest(@NotNull ArrayList winBidImpIds, @NotNull OkHttpClient okHttpClient) {
        super(okHttpClient);
        this.winBidImpIds = winBidImpIds;
    }

    @Override
    @NotNull
    public final String getBaseUrl() {
        MediaRecord currentSession;
        String urlPrivacy;
        if (AppGlobals.InstanceHolder.getInstance().session != null
                && (currentSession = TextStyle.currentSession()) != null) {
            // Reached only when both the global session and the current session are non-null;
            // otherwise the URL is the empty string.
            urlPrivacy = currentSession.urlPrivacy;
        } else {
            urlPrivacy = null;
        }
        return urlPrivacy == null ? "" : urlPrivacy;
    }

    @Override
    @Nullable
    public final LinkedHashMap<String, String> getUrlParams() {
        // No query parameters for this request.
        return null;
    }

    @Override
    @NotNull
    public final String getBody() {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("winBidImpIds", new JSONArray(this.winBidImpIds));
            TextStyle style = textStyle;
            // With no textStyle the signer receives a null key.
            return RequestSigner.sign(jSONObject.toString(), style != null ? style.signKey : null);
        } catch (Throwable th) {
            // Exceptions from JSON building or signing propagate unchanged.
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
