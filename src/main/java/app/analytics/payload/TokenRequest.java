/*
 * Sends a token to the current session's urlFcm URL with an empty body and no query
 * parameters. The token travels only in the extra-info map, and nothing is signed.
 */
package app.analytics.payload;

import com.priratec.recovery.valuesper.helper.AppGlobals;

import app.core2.MediaRecord;
import app.core2.TextStyle;

import java.util.LinkedHashMap;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TokenRequest extends BaseRequestClient {
    /**
     * Placed unchanged under the token key by getExtraInfo.
     */
    @NotNull
    public final String token;

    public TokenRequest(@NotNull OkHttpClient okHttpClient, @NotNull String token) {
        super(okHttpClient);
        this.token = token;
    }

    @Override
    @NotNull
    public final String getBaseUrl() {
        MediaRecord currentSession;
        String urlFcm;
        if (AppGlobals.InstanceHolder.getInstance().session != null
                && (currentSession = TextStyle.currentSession()) != null) {
            // The base URL becomes empty when either session lookup yields null.
            urlFcm = currentSession.urlFcm;
        } else {
            urlFcm = null;
        }
        return urlFcm == null ? "" : urlFcm;
    }

    @Override
    @Nullable
    public final LinkedHashMap<String, String> getUrlParams() {
        return null;
    }

    @Override
    @NotNull
    public final String getBody() {
        // Empty body, so there is nothing to sign here.
        return "";
    }

    @Override
    @NotNull
    public final LinkedHashMap<String, String> getExtraInfo() {
        // A new map is built per call, so changing a returned map never affects later calls.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("token", this.token);
        return map;
    }
}
