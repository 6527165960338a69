/*
 * Routes dismiss, show, tracking and sync callbacks onto two stored objects that are cast per
 * method. Error and success results are logged as analytics events and then forwarded to the
 * delegate. Show displays the delegate fragment's ad and records an event. Tracking and dismissal
 * both run the target's finish action.
 */
package app.permission2;

import app.attest.CommonText;
import app.attribution.AttributionCallback;
import app.events2.SyncListener;
import app.events2.SyncManager;
import app.logging.LogBuffer;
import app.recovery.support.ActivityFinishAction;
import app.analytics3.TaggedRecord;
import sdk.config.AnalyticsTracker;
import sdk.config.DismissCallback;
import kotlin.Lazy;

// Shared by several callers; what target and delegate hold depends on the callback in use.
public final class DialogCallbacks implements DismissCallback, SyncListener {
   public final Object target;
   /**
    * Cast to AttributionCallback in onError and onSuccess but to ResultFragment2 in onShow, so a
    * call whose cast does not match the stored object throws ClassCastException.
    */
   public final Object delegate;
 
   public DialogCallbacks(Object target, Object delegate) {
      super();
      this.target = target;
      this.delegate = delegate;
   }

   @Override
   public void onError(TaggedRecord record) {
      String eventName = CommonText.decode("");
      SyncManager.logAnalyticsEvent(eventName, record);
      ((AttributionCallback)this.delegate).onError(record);
   }

   @Override
   public void onSuccess(String message, TaggedRecord record) {
      String eventName = CommonText.decode("");
      SyncManager.logAnalyticsEvent(eventName, record);
      ((AttributionCallback)this.delegate).onSuccess(message, record);
   }

   @Override
   public void onShow() {
      ResultFragment2 fragment = (ResultFragment2)this.delegate;
      fragment.adHelper.show(fragment.getActivity());
      AnalyticsTracker tracker = fragment.getAdManager();
      String eventName = CommonText.decode("");
      LogBuffer buffer = new LogBuffer();
      buffer.append(CommonText.decode(""));
      tracker.addEntries(eventName, buffer.lines);
   }

   @Override
   public void onTrack(Object value, String key, String label) {
      ((ActivityFinishAction)this.target).invoke();
   }

   @Override
   public void onDismiss() {
      ((ActivityFinishAction)this.target).invoke();
   }
}
