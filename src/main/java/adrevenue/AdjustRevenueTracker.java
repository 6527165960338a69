/*
 * Reports ad revenue to the Adjust SDK and forwards pause and resume to its static lifecycle
 * calls. initialize only builds an AdjustTracker over the shared cache store and makes no Adjust
 * start call. trackAdRevenue converts micros to USD, names the source from the ad source ordinal,
 * and sends one AdjustAdRevenue carrying unit and placement.
 */
package adrevenue;

import adsource.AdSourceType;
import app.attribution.AdTracker;
import app.attribution.AdjustTracker;
import app.attribution.ReferrerInfo;
import app.core2.FontCacheKey;
import app.core2.TextStyle;
import app.events2.TaskScheduler;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.priratec.recovery.valuesper.helper.AppGlobals;

import tracking.AdTrackerSdk;

public final class AdjustRevenueTracker implements AdTrackerSdk {
    
    public AdjustTracker tracker;
    public final String       sdkName;
    
    public AdjustRevenueTracker() {
        ReferrerInfo provider = ReferrerInfo.ADJUST;
        this.sdkName = "adjust";
    }
    
    @Override
    public final String getName() {
        return this.sdkName;
    }
    
    /**
     * Callers must invoke these with the host lifecycle, since Adjust relies on them to track
     * session activity.
     */
    @Override
    public final void onPause() {
        com.adjust.sdk.Adjust.onPause();
    }
    
    @Override
    public final void onResume() {
        com.adjust.sdk.Adjust.onResume();
    }
    
    @Override
    public final void initialize() {
        TaskScheduler cacheStore = AppGlobals.InstanceHolder.getInstance().cacheStore;
        this.tracker = new AdjustTracker(cacheStore.store);
        
        TextStyle session = AppGlobals.InstanceHolder.getInstance().session;
        
    }
    
    @Override
    public final AdTracker getTracker() {
        return this.tracker;
    }
    
    @Override
    public final void trackAdRevenue(AdSourceType platform, FontCacheKey adUnit, long valueMicros) {
        // For example, 500,000 micros becomes 0.5, reported in USD.
        double revenue = ((double)valueMicros) / 1000000.0;
        
        try {
            String sourceName;
            // The first two ad sources are reported as AdMob, the third as TopOn
            switch (platform.ordinal()) {
                case 0:
                case 1:
                    sourceName = "admob_sdk";
                    break;
                case 2:
                    sourceName = "topon_sdk";
                    break;
                // Ordinals above 2 fall back to the generic publisher source name.
                default:
                    sourceName = "publisher_sdk";
                    break;
            }
            
            AdjustAdRevenue adRevenue = new AdjustAdRevenue(sourceName);
            adRevenue.setRevenue(revenue, "USD");
            // The unit comes from localeOrDefault and the placement from family, matching the
            // ad_unit and placement values sent to AppsFlyer.
            adRevenue.setAdRevenueUnit(adUnit.localeOrDefault());
            adRevenue.setAdRevenuePlacement(adUnit.family);
            com.adjust.sdk.Adjust.trackAdRevenue(adRevenue);
            
            TextStyle session = AppGlobals.InstanceHolder.getInstance().session;
        } catch (Exception e) {
            // Failures are printed and swallowed, so one bad report never reaches the caller.
            e.printStackTrace();
        }
    }
    
    @Override
    public final Class<?> getSdkClass() {
        return Adjust.class;
    }
}
