// Stand-in for the ThinkUp (TopOn) ad SDK (com.thinkup, not served on Maven Central): the container a native ad renders into.
package com.thinkup.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

public class TUNativeAdView extends FrameLayout {
    public TUNativeAdView(Context context) {
        super(context);
    }
}
