// Stand-in for the ThinkUp (TopOn) ad SDK (com.thinkup, not served on Maven Central): start-up;
// the ads load only after init, as plain placeholders.
package com.thinkup.core.api;

import android.content.Context;

public final class TUSDK {
    /** The application context given to init; null before it. */
    public static volatile Context context;

    private TUSDK() {}

    public static void init(Context context, String appId, String appKey) {
        TUSDK.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
