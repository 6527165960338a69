/*
 * Reports ad revenue to the AppsFlyer SDK and starts that SDK with the key held in the current
 * session. initialize builds an AppsFlyerTracker over the shared cache store. It also wires an
 * AttributionConversionListener, which passes conversion results to a mode-0 TrackerActionAdapter
 * that dispatches them through that same store's scheduler. trackAdRevenue converts micros to
 * dollars, picks a mediation network from the ad source and sends both an ad-revenue record and an
 * af_ad_view event. getTracker returns null until initialize has run.
 */
package adrevenue;

import adsource.AdSourceType;
import app.attribution.AdTracker;
import app.attribution.AppsFlyerTracker;
import app.attribution.AttributionListener;
import app.attribution.ReferrerInfo;
import app.core2.FontCacheKey;
import app.core2.TextStyle;
import app.events2.TaskScheduler;

import android.content.Context;

import com.appsflyer.AFAdRevenueData;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.MediationNetwork;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.priratec.recovery.valuesper.helper.AppGlobals;

import java.util.HashMap;
import java.util.Map;

import tracking.AdTrackerSdk;

public final class AppsFlyerRevenueTracker implements AdTrackerSdk {
    
    public AppsFlyerTracker tracker;
    public final String           sdkName;
    
    public AppsFlyerRevenueTracker() {
        ReferrerInfo provider = ReferrerInfo.ADJUST;
        this.sdkName = "appsflyer";
    }
    
    @Override
    public final String getName() {
        return this.sdkName;
    }
    
    @Override
    public final void onPause() {
    }

    
    @Override
    public final void onResume() {
    }
    
    @Override
    public final void initialize() {
        TaskScheduler cacheStore = AppGlobals.InstanceHolder.getInstance().cacheStore;
        // The tracker is created before the key check, so getTracker returns one even when
        // AppsFlyer is never started.
        this.tracker = new AppsFlyerTracker(cacheStore.store);
        TrackerActionAdapter action = new TrackerActionAdapter(cacheStore, 0);
        AppsFlyerTracker track = this.tracker;
        TextStyle session = AppGlobals.InstanceHolder.getInstance().session;
        if (session != null) {
            String appsFlyerKey = session.appsFlyerKey;
            // A null session or empty key skips both init and start; trackAdRevenue does not check
            // this and still calls the SDK.
            if (appsFlyerKey != null && appsFlyerKey.length() != 0) {
                AttributionListener listener = new AttributionListener(track, action);
                // init must come before start, and both calls use the application from AppGlobals.
                AppsFlyerLib.getInstance().init(appsFlyerKey, listener, AppGlobals.InstanceHolder.getInstance().getApplication());
                AppsFlyerLib instance = AppsFlyerLib.getInstance();
                TextStyle debugSession = AppGlobals.InstanceHolder.getInstance().session;
                instance.setDebugLog(false);
                AppsFlyerLib.getInstance().start(AppGlobals.InstanceHolder.getInstance().getApplication());
            }
        }
    }
    
    @Override
    public final AdTracker getTracker() {
        return this.tracker;
    }
    
    @Override
    public final void trackAdRevenue(AdSourceType platform, FontCacheKey adUnit, long valueMicros) {
        // Micros to currency units, for example 1,250,000 micros gives 1.25, later reported as
        // USD.
        double revenue = ((double)valueMicros) / 1000000.0;
        
        try {
            MediationNetwork mediationNetwork;
            // The first two ad sources are reported as AdMob, the third as TopOn
            switch (platform.ordinal()) {
                case 0:
                case 1:
                    mediationNetwork = MediationNetwork.GOOGLE_ADMOB;
                    break;
                case 2:
                    mediationNetwork = MediationNetwork.TOPON;
                    break;
                // Any ordinal above 2 is reported as custom mediation.
                default:
                    mediationNetwork = MediationNetwork.CUSTOM_MEDIATION;
                    break;
            }
            
            // adUnit.authority is the record's first argument, alongside the chosen network, USD
            // and the converted revenue.
            AFAdRevenueData data = new AFAdRevenueData(adUnit.authority, mediationNetwork, "USD", revenue);
            
            // The extra parameters carry the unit from localeOrDefault, the type from query and
            // the placement from family.
            Map<String, Object> additionalParams = new HashMap<>();
            additionalParams.put("ad_unit", adUnit.localeOrDefault());
            additionalParams.put("ad_type", adUnit.query);
            additionalParams.put("placement", adUnit.family);
            
            AppsFlyerLib.getInstance().logAdRevenue(data, additionalParams);

            // Each revenue call also logs a separate af_ad_view event that carries authority and
            // localeOrDefault.
            Map<String, Object> eventValues = new HashMap<>();
            eventValues.put("af_content", adUnit.authority);
            eventValues.put("af_content_id", adUnit.localeOrDefault());
            AppsFlyerLib instance = AppsFlyerLib.getInstance();
            Context context = AppGlobals.InstanceHolder.getInstance().getApplication();
            // Both callbacks are empty, so a failed event send is neither retried nor reported.
            instance.logEvent(context, "af_ad_view", eventValues, new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {
                }
                
                @Override
                public void onError(int i, String s) {
                }
            });
            
        } catch (Exception e) {
            // Any exception, including a null platform or adUnit, is printed and swallowed, so
            // callers never see a failed report.
            e.printStackTrace();
        }
    }
    
    @Override
    public final Class<?> getSdkClass() {
        return AppsFlyerLib.class;
    }
}
