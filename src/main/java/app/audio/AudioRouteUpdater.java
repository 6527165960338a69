/*
 * Handles the outcome of one batch send for an AttestationService. It records whether the send
 * succeeded, updates the failure counter, adds each item's key to sentKeys or failedKeys, and
 * schedules a delayed handler message, 1003 on success and 1004 on failure. It then tells the
 * scheduler the batch finished, forwards the result to the optional AudioRouteSet, and on success
 * reports the batch size to the stats callback.
 */
package app.audio;

import app.batch.AttributionData;
import app.batch.BatchResultListener;
import app.batch.Clock;
import app.stats.AttestationCallback;

import java.util.ArrayList;

public final class AudioRouteUpdater implements BatchResultListener<Clock<?>> {
    public final boolean immediate;
    public final AudioRouteSet listener;
    public final AttestationService owner;

    public AudioRouteUpdater(AttestationService attestationService, boolean immediate, AudioRouteSet listener) {
        this.owner = attestationService;
        this.immediate = immediate;
        this.listener = listener;
    }

    @Override
    public final void onBatchResult(ArrayList<Clock<?>> arrayList, boolean success) {
        this.owner.lastSendSucceeded = success;
        int size = arrayList.size();
        AttributionData atData = this.owner.attributionData;
        // A flush is forced when immediate is set or the queue is over its limit: queueSize 11
        // with maxQueueSize 10 gives true, while 10 with 10 gives false.
        boolean flushNow = this.immediate || this.owner.queueSize > this.owner.maxQueueSize;
        if (success) {
            // This is read before the reset so the scheduler learns that this success ended a run
            // of failures.
            boolean hadFailures = this.owner.failureCount.get() > 0;
            this.owner.failureCount.set(0);
            AttestationService service = this.owner;
            // An empty batch records no keys and schedules no message, but the counter and the
            // scheduler are still updated.
            if (!arrayList.isEmpty()) {
                synchronized (service.sentKeys) {
                    for (int i = 0; i < arrayList.size(); i++) {
                        Clock<?> item = arrayList.get(i);
                        service.sentKeys.add(item.key());
                    }
                }
                BatchScheduler scheduler = service.scheduler;
                // keep at most one pending delayed message per owner
                if (!scheduler.handler.hasMessages(1003, service)) {
                    scheduler.handler.sendMessageDelayed(scheduler.handler.obtainMessage(1003, service),
                            scheduler.config.getSendDelay());
                }
            }
            AttestationService attestationService = this.owner;
            attestationService.scheduler.onBatchFinished(attestationService, flushNow, true, hadFailures);
        } else {
            this.owner.failureCount.getAndAdd(1);
            AttestationService service = this.owner;
            if (!arrayList.isEmpty()) {
                synchronized (service.failedKeys) {
                    for (int i = 0; i < arrayList.size(); i++) {
                        Clock<?> item = arrayList.get(i);
                        service.failedKeys.add(item.key());
                    }
                }
                BatchScheduler scheduler = service.scheduler;
                // The same single-pending-message guard as the success path applies, using code
                // 1004.
                if (!scheduler.handler.hasMessages(1004, service)) {
                    scheduler.handler.sendMessageDelayed(scheduler.handler.obtainMessage(1004, service),
                            scheduler.config.getSendDelay());
                }
            }
            AttestationService attestationService = this.owner;
            // A failed batch always passes false for the earlier-failures flag.
            attestationService.scheduler.onBatchFinished(attestationService, flushNow, false, false);
        }

        AudioRouteSet listener = this.listener;
        if (listener != null) {
            // success is passed as the listener's pause flag, so AudioRouteSet removes these items
            // from its service's pending set only after a successful send.
            listener.onBatchResult(arrayList, success);
        }
        if (success) {
            AttestationCallback callback = this.owner.statsCallback;
            if (callback != null) {
                callback.report(2, size);
            }
        }
    }
}
