// Stand-in for the AppsFlyer SDK (com.appsflyer; the served af-android-sdk 6.13.0 lacks logAdRevenue, AFAdRevenueData, MediationNetwork): mediation networks.
package com.appsflyer;

public enum MediationNetwork {
    GOOGLE_ADMOB,
    TOPON,
    CUSTOM_MEDIATION
}
