// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served on Maven Central): start-up;
// the ads load only after init, as plain placeholders.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

import standin.AdPlaceholder;

public final class PAGSdk {
    /** The application context given to init; null before it. */
    public static volatile Context context;

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    private PAGSdk() {}

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        PAGSdk.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        AdPlaceholder.post(callback::success);
    }
}
