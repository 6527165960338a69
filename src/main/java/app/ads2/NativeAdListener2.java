/*
 * Handles Audience Network native ad callbacks for a NativeAdHandler. On a successful load it
 * calls show and resumes the waiting continuation with a ToggleState of true. On an error it
 * reports the failure and resumes with false. Impressions are queued as analytics events through
 * the app's SyncManager, clicks go to the handler, and media-download callbacks are ignored.
 */
package app.ads2;

import ads2.AdSession;
import app.analytics3.AttributionSource;
import app.analytics3.AttributionType;
import app.analytics3.LogRecord;
import app.core2.KeyValuePair;
import app.core2.ToggleState;
import app.events2.SyncManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.priratec.recovery.valuesper.helper.AppGlobals;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.Result;

public final class NativeAdListener2 implements NativeAdListener {
   public final CancellableContinuation continuation;
   public final NativeAdHandler owner;

   public NativeAdListener2(CancellableContinuation continuation, NativeAdHandler owner) {
      this.continuation = continuation;
      this.owner = owner;
   }

   @Override
   public final void onAdClicked(Ad ad) {
      this.owner.notifyClicked();
   }

   @Override
   public final void onLoggingImpression(Ad ad) {
      SyncManager dataStore = AppGlobals.Companion.getInstance().dataStore;
      // Each impression builds a fresh record stamped with the current wall-clock time in
      // milliseconds, using the default attribution source and type.
      LogRecord record = new LogRecord("EVENT_META_AD_NATIVE_IMPRESSION", AttributionSource.INSTANCE.value, AttributionType.DEFAULT.value, System.currentTimeMillis());
      // The request's locale-qualified cache key goes into the record's method field, so the event
      // names the request it came from.
      record.method = this.owner.request.cacheKeyWithLocale();
      SyncManager.enqueue(dataStore, record);
   }

   @Override
   public final void onError(Ad ad, AdError error) {
      CancellableContinuation continuation = this.continuation;
      // Unlike the impression callback, load results are dropped once the continuation is no
      // longer active.
      if (!continuation.isActive()) {
         return;
      }

      KeyValuePair pair = new KeyValuePair(String.valueOf(error != null ? Integer.valueOf(error.getErrorCode()) : null), String.valueOf(error != null ? error.getErrorMessage() : null));
      AdSession session = this.owner;
      session.notifyShowFailed(pair);
      Result.Companion companion = Result.Companion;
      continuation.resumeWith(new ToggleState(false, session));
   }

   @Override
   public final void onMediaDownloaded(Ad ad) {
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
