// Stand-in for the ThinkUp (TopOn) ad SDK (com.thinkup, not served on Maven Central): what an impression
// or a click is about: the placement and the placeholder's revenue.
package com.thinkup.core.api;

import standin.AdPlaceholder;

public final class TUAdInfo {
    private final String placementId;

    public TUAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public Double getPublisherRevenue() {
        return AdPlaceholder.VALUE_MICROS / 1_000_000.0;
    }

    public String getCurrency() {
        return AdPlaceholder.CURRENCY;
    }

    @Override
    public String toString() {
        return "TUAdInfo{" + placementId + "}";
    }
}
