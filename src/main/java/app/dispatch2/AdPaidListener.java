/*
 * Serves two unrelated callbacks, and the meaning of state and ad depends on which one fires. Item
 * selection expects a RecoverMediaFragment and a LanguageMode, while a paid ad event expects an
 * AdSession and an AppOpenAd. The constructor takes state first, then ad.
 */
package app.dispatch2;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.priratec.recovery.valuesper.R;

import app.attest.AttestationHelper;

import sdk.config.AnalyticsTracker;

import app.core2.FontCacheKey;

import app.home.LanguageMode;

import kotlin.Lazy;

import app.filesharing.LanguageItem;

import loader.BaseAdSession;

import app.logging.LogBuffer;

import app.recovery.list.SelectablePhotoAdapter;

import ads.revenue.AdRevenueTracker2;

import ads2.AdSession;

import state.AppStateHolder;

public final class AdPaidListener implements SelectablePhotoAdapter.OnItemSelectedListener, OnPaidEventListener {
    public final Object ad;
    public final Object state;

    public AdPaidListener(Object state, Object ad) {
        this.state = state;
        this.ad = ad;
    }

    @Override // app.recovery.list.SelectablePhotoAdapter.OnItemSelectedListener
    public void onItemSelected(LanguageItem languageItem) {
        // Logs the selection, stores languageItem on the fragment's view model, and only then
        // navigates, so the view model already holds the choice when navigation starts.
        RecoverMediaFragment recoverMediaFragment = (RecoverMediaFragment) this.state;
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) ((Lazy) recoverMediaFragment.settingsLazy).getValue();
        String eventName = AttestationHelper.decode("");
        LogBuffer logBuffer = ((LanguageMode) this.ad).logBuffer();
        logBuffer.addEntry(AttestationHelper.decode(""));
        analyticsTracker.logEvent(eventName, logBuffer.lines);
        recoverMediaFragment.getViewModel().selectedItem = languageItem;
        AppStateHolder.of(recoverMediaFragment).navigate(R.id.om);
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public void onPaidEvent(AdValue adValue) {
        // Forwards the session's request key, the paid value, the mediation adapter class name and
        // the session score to the static revenue hook.
        AdRevenueTracker2 adRevenueTracker2 = AdRevenueTracker2.instance;
        BaseAdSession adSession = (AdSession) this.state;
        FontCacheKey fontCacheKey = adSession.request;
        AppOpenAd appOpenAd = (AppOpenAd) this.ad;
        String mediationAdapterClassName = appOpenAd.getResponseInfo().getMediationAdapterClassName();
        double score = adSession.score;
        // Calling getClass on the singleton throws NullPointerException when it is unset, before
        // the static call runs.
        adRevenueTracker2.getClass();
        AdRevenueTracker2.onAdmobPaid(fontCacheKey, adValue, mediationAdapterClassName, score);
    }
}
