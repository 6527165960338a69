/*
 * A minimal request that uses the current session's urlCloudConfig value as its base URL and sends
 * nothing else: no query parameters, an empty body and no extra info.
 */
package app.analytics.payload;

import com.priratec.recovery.valuesper.helper.AppGlobals;

import app.core2.MediaRecord;
import app.core2.TextStyle;

import java.util.LinkedHashMap;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultRequest extends BaseRequestClient {
    @Override
    @NotNull
    public final String getBaseUrl() {
        MediaRecord currentSession;
        String urlCloudConfig;
        // Empty string, not null, when either session lookup fails.
        if (AppGlobals.InstanceHolder.getInstance().session != null
                && (currentSession = TextStyle.currentSession()) != null) {
            urlCloudConfig = currentSession.urlCloudConfig;
        } else {
            urlCloudConfig = null;
        }
        return urlCloudConfig == null ? "" : urlCloudConfig;
    }

    @Override
    @Nullable
    public final LinkedHashMap<String, String> getUrlParams() {
        return null;
    }

    @Override
    @NotNull
    public final String getBody() {
        // Empty body with no signing.
        return "";
    }

    @Override
    @Nullable
    public final LinkedHashMap<String, String> getExtraInfo() {
        return null;
    }

    /**
     * Only hands the client to the base class; the request keeps no state of its own.
     */
    public DefaultRequest(OkHttpClient okHttpClient) {
        super(okHttpClient);
    }
}
