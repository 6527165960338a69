/*
 * Passes Audience Network banner callbacks on. A click goes to the owning BannerAdHandler, and a
 * load success or error resumes the waiting continuation with a ToggleState of true or false plus
 * the handler as session. Impression logging is left empty.
 */
package app.ads2;

import ads2.AdSession;
import app.core2.KeyValuePair;
import app.core2.ToggleState;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.Result;

public final class BannerAdListener2 implements AdListener {
   public final CancellableContinuation continuation;
   public final BannerAdHandler owner;

   public BannerAdListener2(CancellableContinuation continuation, BannerAdHandler owner) {
      this.continuation = continuation;
      this.owner = owner;
   }

   @Override
   public final void onAdClicked(Ad ad) {
      this.owner.notifyClicked();
   }

   @Override
   public final void onLoggingImpression(Ad ad) {
   }

   @Override
   public final void onError(Ad ad, AdError error) {
      CancellableContinuation continuation = this.continuation;
      // Once the continuation is inactive, errors are neither reported to the session nor resumed.
      if (!continuation.isActive()) {
         return;
      }

      KeyValuePair pair = new KeyValuePair(String.valueOf(error != null ? Integer.valueOf(error.getErrorCode()) : null), String.valueOf(error != null ? error.getErrorMessage() : null));
      AdSession session = this.owner;
      // The failure is reported to the session before resuming. When error is null, both the code
      // and the message are rendered as "null".
      session.notifyShowFailed(pair);
      Result.Companion companion = Result.Companion;
      continuation.resumeWith(new ToggleState(false, session));
   }

   @Override
   public final void onAdLoaded(Ad ad) {
      CancellableContinuation continuation = this.continuation;
      if (!continuation.isActive()) {
         return;
      }

      AdSession session = this.owner;
      session.show();
      Result.Companion companion = Result.Companion;
      continuation.resumeWith(new ToggleState(true, session));
   }
}
