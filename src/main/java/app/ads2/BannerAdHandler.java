/*
 * Loads an Audience Network banner view 50 units high for the request's placement and keeps it in
 * bannerAd for the base class. The BannerAdListener2 built here resumes the caller's continuation
 * when the load succeeds or fails.
 */
package app.ads2;

import ads2.BannerAdBase;
import app.core2.FontCacheKey;
import app.core2.ImageRecord;
import app.events.ListenerBase;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.priratec.recovery.valuesper.helper.AppGlobals;
import android.app.Application;
import kotlin.coroutines.Continuation;

public final class BannerAdHandler extends BannerAdBase {

   @Override
   public final void loadAd(Continuation continuation) {
      onLoadStarted();
      BannerAdListener2 listener = new BannerAdListener2((kotlinx.coroutines.CancellableContinuation) continuation, this);
      FontCacheKey request = this.request;
      String placementId = request.localeOrDefault();
      Application application = AppGlobals.Companion.getInstance().getApplication();
      AdSize size = AdSize.BANNER_HEIGHT_50;
      // The view is built with the application context taken from AppGlobals, not with a hosting
      // Activity.
      AdView view = new AdView(application, placementId, size);
      AdView.AdViewLoadConfigBuilder builder = view.buildLoadAdConfig().withAdListener(listener);
      ImageRecord parentKey = request.parentKey;
      String bid;
      if (parentKey != null) {
         bid = parentKey.description;
      } else {
         bid = null;
      }

      // The SDK expects an empty bid when no bid payload is available
      view.loadAd(builder.withBid(bid == null ? "" : bid).build());
      // bannerAd is assigned right after loadAd is called, so it is set whatever the load's later
      // outcome.
      this.bannerAd = view;
   }

   public BannerAdHandler(FontCacheKey request, ListenerBase listener) {
      super(request, listener);
   }
}
