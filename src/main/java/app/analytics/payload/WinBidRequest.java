/*
 * Builds a signed request that reports a list of winning bid impression ids. The endpoint is the
 * current session's urlWinAd. The body is a JSON object holding a winBidImpIds array, signed with
 * the style key, and there are no URL parameters or extra info.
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

public final class WinBidRequest extends BaseRequestClient {
    /**
     * Raw ArrayList whose elements are copied into a new JSONArray each time getBody runs, so
     * later list changes show up in later bodies.
     */
    @NotNull
    public final ArrayList winBidImpIds;

    public WinBidRequest(@NotNull ArrayList winBidImpIds, @NotNull OkHttpClient okHttpClient) {
        super(okHttpClient);
        this.winBidImpIds = winBidImpIds;
    }

    @Override
    @NotNull
    public final String getBaseUrl() {
        MediaRecord currentSession;
        String urlWinAd;
        // Falls back to an empty string when either the global session or the current session is
        // missing.
        if (AppGlobals.InstanceHolder.getInstance().session != null
                && (currentSession = TextStyle.currentSession()) != null) {
            urlWinAd = currentSession.urlWinAd;
        } else {
            urlWinAd = null;
        }
        return urlWinAd == null ? "" : urlWinAd;
    }

    @Override
    @Nullable
    public final LinkedHashMap<String, String> getUrlParams() {
        // Null means no query parameters are added for this request.
        return null;
    }

    @Override
    @NotNull
    public final String getBody() {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("winBidImpIds", new JSONArray(this.winBidImpIds));
            TextStyle style = textStyle;
            // A null textStyle means a null key is passed to the signer.
            return RequestSigner.sign(jSONObject.toString(), style != null ? style.signKey : null);
        } catch (Throwable th) {
            // JSON or signing errors are rethrown unchanged.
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
