// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served on Maven Central): the material of a
// native ad: placeholder texts and views, no image address.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.view.View;

import standin.AdPlaceholder;

public final class PAGNativeAdData {
    private final Context context;
    private final String slotId;

    PAGNativeAdData(Context context, String slotId) {
        this.context = context;
        this.slotId = slotId;
    }

    public View getAdLogoView() {
        return AdPlaceholder.view(context, "AD");
    }

    public PAGImageItem getIcon() {
        return new PAGImageItem(null);
    }

    public String getTitle() {
        return "Pangle native " + slotId;
    }

    public String getDescription() {
        return "Placeholder ad";
    }

    public View getMediaView() {
        return AdPlaceholder.view(context, "Pangle media");
    }

    public String getButtonText() {
        return "Open";
    }
}
