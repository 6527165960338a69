/*
 * Loads an Audience Network native ad and later binds it into an ItemViewHolder supplied by the
 * caller. loadAd stores the NativeAd and hands results to NativeAdListener2. bindNativeAdView then
 * wraps the holder's root in an inflated ad layout, fills the text and media slots, registers
 * clickable views and swaps the result into the holder's parent. Binding returns false when no ad
 * has been loaded or when any view step throws.
 */
package app.ads2;

import ads2.NativeAdHandlerBase;
import app.core2.FontCacheKey;
import app.core2.ImageRecord;
import app.core2.ItemViewHolder;
import app.events.ListenerBase;
import app.ui.binding.NativeAdBinding;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.priratec.recovery.valuesper.helper.AppGlobals;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import kotlin.coroutines.Continuation;

public final class NativeAdHandler extends NativeAdHandlerBase {

   public NativeAd nativeAd;

   /**
    * Returns true only after every step has run. A failed inflation or any exception during the
    * view work returns false, and by then the holder's root may already sit inside the ad layout.
    */
   @Override
   public final boolean bindNativeAdView(ItemViewHolder holder) {
      NativeAd nativeAd = this.nativeAd;
      if (nativeAd == null) {
         return false;
      }

      Application application = AppGlobals.Companion.getInstance().getApplication();
      // Unregistering first detaches the views of any earlier binding of this ad, because
      // registerViewForInteraction is called again below.
      nativeAd.unregisterView();

      NativeAdBinding binding;
      try {
         binding = NativeAdBinding.inflate(LayoutInflater.from(application));
      } catch (Exception e) {
         return false;
      }

      NativeAdLayout adLayout = binding.adContainer;
      try {
         // The holder's root must not already have a parent. Adding a view that has one throws,
         // which lands in the catch and returns false.
         adLayout.addView(holder.rootView);
         ViewGroup optionsContainer = binding.listContainer;
         AdOptionsView optionsView = new AdOptionsView(application, nativeAd, adLayout);
         optionsContainer.removeAllViews();
         optionsContainer.addView(optionsView, 0);

         // Icon goes into the holder's frame, the main media into its container
         MediaView iconView = new MediaView(application);
         ViewGroup frame = holder.frame;
         if (frame != null) {
            frame.addView(iconView);
         }

         TextView title = holder.title;
         if (title != null) {
            title.setText(nativeAd.getAdvertiserName());
         }

         MediaView mediaView = new MediaView(application);
         ViewGroup container = holder.container;
         if (container != null) {
            container.addView(mediaView);
         }

         TextView subtitle = holder.subtitle;
         if (subtitle != null) {
            subtitle.setText(nativeAd.getAdBodyText());
         }

         TextView caption = holder.caption;
         if (caption != null) {
            // 0 and 8 are View.VISIBLE and View.GONE, so the caption is hidden when the ad has no
            // call to action, though its text is still set.
            caption.setVisibility(nativeAd.hasCallToAction() ? 0 : 8);
            caption.setText(nativeAd.getAdCallToAction());
         }

         // Only the media view and, when present, the caption respond to clicks; the title and
         // subtitle are not registered.
         ArrayList<View> clickableViews = new ArrayList<>();
         clickableViews.add(mediaView);
         if (caption != null) {
            clickableViews.add(caption);
         }

         nativeAd.registerViewForInteraction(holder.rootView, mediaView, iconView, clickableViews);
         ViewGroup parent = holder.parent;
         // The parent is cleared so that the inflated ad layout becomes its only child.
         parent.removeAllViews();
         parent.addView(binding.rootView);
         return true;
      } catch (Exception e) {
      }

      return false;
   }

   @Override
   public final void loadAd(Continuation continuation) {
      onLoadStarted();
      NativeAdListener2 listener = new NativeAdListener2((kotlinx.coroutines.CancellableContinuation) continuation, this);
      FontCacheKey request = this.request;
      String placementId = request.localeOrDefault();
      Application application = AppGlobals.Companion.getInstance().getApplication();
      NativeAd ad = new NativeAd(application, placementId);
      NativeAdBase.NativeAdLoadConfigBuilder builder = ad.buildLoadAdConfig().withAdListener(listener);
      ImageRecord parentKey = request.parentKey;
      String bid;
      if (parentKey != null) {
         bid = parentKey.description;
      } else {
         bid = null;
      }

      // The SDK expects an empty bid when no bid payload is available
      ad.loadAd(builder.withBid(bid == null ? "" : bid).build());
      this.nativeAd = ad;
   }

   public NativeAdHandler(FontCacheKey request, ListenerBase listener) {
      super(request, listener);
   }
}
