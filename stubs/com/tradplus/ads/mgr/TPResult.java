// Stand-in for the TradPlus ad SDK (com.tradplus, not served on Maven Central): ranking of mixed
// entries from the highest eCPM down (an ad unit entry takes the eCPM of its loaded placeholder).
package com.tradplus.ads.mgr;

import com.tradplus.ads.base.bean.MixAdInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.AdPlaceholder;

public class TPResult {
    private static final Map<String, Double> LOADED = new ConcurrentHashMap<>();

    /** Called by the stand-in ads when an ad unit's placeholder has loaded. */
    public static void markLoaded(String adUnitId) {
        if (adUnitId != null) LOADED.put(adUnitId, AdPlaceholder.ECPM);
    }

    public List<MixAdInfo> handleMix(List<MixAdInfo> infos) {
        List<MixAdInfo> sorted = new ArrayList<>(infos);
        for (MixAdInfo info : sorted) {
            if (info.adUnitId != null && info.ecpm == 0.0) {
                Double loaded = LOADED.get(info.adUnitId);
                if (loaded != null) info.ecpm = loaded;
            }
        }
        sorted.sort(Comparator.comparingDouble((MixAdInfo info) -> info.ecpm).reversed());
        return sorted;
    }
}
