// Stand-in for the AppsFlyer SDK (com.appsflyer; the served af-android-sdk 6.13.0 lacks logAdRevenue, AFAdRevenueData, MediationNetwork):
// nothing is sent anywhere; start reports an organic install, and event sends report that nothing was sent.
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import standin.AdPlaceholder;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private boolean debugLog;
    private boolean started;

    private AppsFlyerLib() {}

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        this.devKey = devKey;
        this.conversionListener = conversionListener;
        return this;
    }

    public void setDebugLog(boolean debugLog) {
        this.debugLog = debugLog;
    }

    public void start(Context context) {
        if (devKey == null || started) return;
        boolean firstLaunch = prefs(context).getString("uid", null) == null;
        getAppsFlyerUID(context);
        started = true;
        AppsFlyerConversionListener listener = conversionListener;
        if (listener != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("af_status", "Organic");
            data.put("is_first_launch", firstLaunch);
            AdPlaceholder.post(() -> listener.onConversionDataSuccess(data));
        }
    }

    /**
     * An empty body: the record and the extra parameters are dropped, whereas the AppsFlyer SDK
     * sends them as an ad revenue event.
     */
    public void logAdRevenue(AFAdRevenueData data, Map<String, Object> additionalParameters) {}

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues, AppsFlyerRequestListener listener) {
        if (listener != null) AdPlaceholder.post(() -> listener.onError(-1, "stand-in: nothing was sent"));
    }

    /** The install's id, made once and kept in the stand-in's own preferences. */
    public synchronized String getAppsFlyerUID(Context context) {
        SharedPreferences prefs = prefs(context);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + Math.abs(UUID.randomUUID().getLeastSignificantBits());
            prefs.edit().putString("uid", uid).apply();
        }
        return uid;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("appsflyer-standin", Context.MODE_PRIVATE);
    }
}
