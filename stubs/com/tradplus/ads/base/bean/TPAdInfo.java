// Stand-in for the TradPlus ad SDK (com.tradplus, not served on Maven Central): what a load, an
// impression or a click is about: the ad unit and the placeholder's eCPM.
package com.tradplus.ads.base.bean;

import standin.AdPlaceholder;

public class TPAdInfo {
    public String tpAdUnitId;
    public String ecpm;

    public TPAdInfo(String tpAdUnitId) {
        this.tpAdUnitId = tpAdUnitId;
        this.ecpm = String.valueOf(AdPlaceholder.ECPM);
    }
}
