/*
 * Loads and shows a full-screen Audience Network interstitial for the placement taken from the
 * request. The load outcome goes to an InterstitialListener, which resumes the caller's
 * continuation. loadAd must run before showAd, which does nothing until an ad has been stored.
 */
package app.ads2;

import ads2.AdHandlerBase;
import app.core2.FontCacheKey;
import app.core2.ImageRecord;
import app.events.ListenerBase;
import com.facebook.ads.InterstitialAd;
import com.priratec.recovery.valuesper.helper.AppGlobals;
import android.app.Activity;
import android.app.Application;
import kotlin.coroutines.Continuation;

public final class InterstitialAdHandler extends AdHandlerBase {

   /**
    * Null until loadAd runs, and replaced by a fresh ad on every load, so a second load drops the
    * reference to the first.
    */
   public InterstitialAd interstitialAd;

   @Override
   public final void loadAd(Continuation continuation) {
      onLoadStarted();
      InterstitialListener listener = new InterstitialListener((kotlinx.coroutines.CancellableContinuation) continuation, this);
      FontCacheKey request = this.request;
      String placementId = request.localeOrDefault();
      Application application = AppGlobals.Companion.getInstance().getApplication();
      InterstitialAd ad = new InterstitialAd(application, placementId);
      InterstitialAd.InterstitialAdLoadConfigBuilder builder = ad.buildLoadAdConfig().withAdListener(listener);
      // The bid payload comes from the parent record's description; a null parentKey or a null
      // description both end as an empty bid below.
      ImageRecord parentKey = request.parentKey;
      String bid;
      if (parentKey != null) {
         bid = parentKey.description;
      } else {
         bid = null;
      }

      // The SDK expects an empty bid when no bid payload is available
      ad.loadAd(builder.withBid(bid == null ? "" : bid).build());
      this.interstitialAd = ad;
   }

   @Override
   public final void showAd(Activity activity) {
      InterstitialAd interstitialAd = this.interstitialAd;
      if (interstitialAd != null) {
         interstitialAd.show();
      }
   }

   public InterstitialAdHandler(FontCacheKey request, ListenerBase listener) {
      super(request, listener);
   }
}
