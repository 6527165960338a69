// Stand-in for the ThinkUp (TopOn) ad SDK (com.thinkup, not served on Maven Central): the price review
// of custom offers against loaded ThinkUp ads (a loaded placeholder is priced at its eCPM).
package com.thinkup.core.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.AdPlaceholder;

public final class TUSDKGlobalSetting {
    private static final Map<String, Double> LOADED = new ConcurrentHashMap<>();

    private TUSDKGlobalSetting() {}

    public static TUCustomContentResult customContentResultReviewByInfos(List<TUCustomContentInfo> infos) {
        List<TUCustomContentInfo> sorted = new ArrayList<>(infos);
        sorted.sort(Comparator.comparingDouble(TUCustomContentInfo::reviewPrice).reversed());
        return new TUCustomContentResult(sorted);
    }

    /** Called by the stand-in ads when a placement's placeholder has loaded. */
    public static void markLoaded(String placementId) {
        if (placementId != null) LOADED.put(placementId, AdPlaceholder.ECPM);
    }

    static double loadedPrice(String placementId) {
        Double price = LOADED.get(placementId);
        return price != null ? price : 0.0;
    }
}
