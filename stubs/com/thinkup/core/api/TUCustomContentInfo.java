// Stand-in for the ThinkUp (TopOn) ad SDK (com.thinkup, not served on Maven Central): one candidate of the
// price review: an outside offer with its price, or a ThinkUp placement whose loaded ad sets the price.
package com.thinkup.core.api;

public final class TUCustomContentInfo {
    final double price;
    final String placementId;
    private final Object customContentObject;

    public TUCustomContentInfo(double price, Object customContentObject) {
        this.price = price;
        this.placementId = null;
        this.customContentObject = customContentObject;
    }

    public TUCustomContentInfo(String placementId, Object customContentObject) {
        this.price = 0.0;
        this.placementId = placementId;
        this.customContentObject = customContentObject;
    }

    public Object getCustomContentObject() {
        return customContentObject;
    }

    double reviewPrice() {
        return placementId == null ? price : TUSDKGlobalSetting.loadedPrice(placementId);
    }
}
