// Stand-in for the TradPlus ad SDK (com.tradplus, not served on Maven Central): one entry of a
// mixed ranking (an eCPM, or an ad unit whose loaded ad sets it).
package com.tradplus.ads.base.bean;

public class MixAdInfo {
    public double ecpm;
    public String adUnitId;
}
