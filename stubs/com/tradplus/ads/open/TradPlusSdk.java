// Stand-in for the TradPlus ad SDK (com.tradplus, not served on Maven Central): global settings.
package com.tradplus.ads.open;

public final class TradPlusSdk {
    private static boolean cnLanguageLog;

    private TradPlusSdk() {}

    public static void setIsCNLanguageLog(boolean cnLanguageLog) {
        TradPlusSdk.cnLanguageLog = cnLanguageLog;
    }
}
