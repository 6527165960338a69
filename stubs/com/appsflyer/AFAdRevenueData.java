// Stand-in for the AppsFlyer SDK (com.appsflyer; the served af-android-sdk 6.13.0 lacks logAdRevenue, AFAdRevenueData, MediationNetwork): one ad revenue record.
package com.appsflyer;

public final class AFAdRevenueData {
    private final String monetizationNetwork;
    private final MediationNetwork mediationNetwork;
    private final String currencyIso4217Code;
    private final double revenue;

    public AFAdRevenueData(String monetizationNetwork, MediationNetwork mediationNetwork, String currencyIso4217Code, double revenue) {
        this.monetizationNetwork = monetizationNetwork;
        this.mediationNetwork = mediationNetwork;
        this.currencyIso4217Code = currencyIso4217Code;
        this.revenue = revenue;
    }
}
