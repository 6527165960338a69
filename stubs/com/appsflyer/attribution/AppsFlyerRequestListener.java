// Stand-in for the AppsFlyer SDK (com.appsflyer; the served af-android-sdk 6.13.0 lacks logAdRevenue, AFAdRevenueData, MediationNetwork): an event send's outcome.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String message);
}
