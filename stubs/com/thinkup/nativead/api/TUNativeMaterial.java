// Stand-in for the ThinkUp (TopOn) ad SDK (com.thinkup, not served on Maven Central): the material of a
// native ad: placeholder texts and views, no image or video address.
package com.thinkup.nativead.api;

import android.content.Context;
import android.view.View;

import standin.AdPlaceholder;

public class TUNativeMaterial {
    private final Context context;
    private final String placementId;

    TUNativeMaterial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public String getTitle() { return "ThinkUp native " + placementId; }

    public String getDescriptionText() { return "Placeholder ad"; }

    public String getCallToActionText() { return "Open"; }

    public View getAdIconView() { return null; }

    public String getIconImageUrl() { return null; }

    public View getAdMediaView(Object... args) { return AdPlaceholder.view(context, "ThinkUp media"); }

    public String getVideoUrl() { return null; }

    public String getMainImageUrl() { return null; }

    public String getAdChoiceIconUrl() { return null; }

    public View getAdLogoView() { return AdPlaceholder.view(context, "AD"); }
}
