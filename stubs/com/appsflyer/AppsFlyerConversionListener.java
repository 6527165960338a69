// Stand-in for the AppsFlyer SDK (com.appsflyer; the served af-android-sdk 6.13.0 lacks logAdRevenue, AFAdRevenueData, MediationNetwork): attribution outcome.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> data);

    void onConversionDataFail(String error);

    void onAppOpenAttribution(Map<String, String> data);

    void onAttributionFailure(String error);
}
