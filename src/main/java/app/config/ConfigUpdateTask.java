/*
 * A zero-argument task that tells the owner's current cloud config listener to refresh for the
 * given dispatch reason. It reads owner.currentSession while holding owner.lock, then calls
 * refreshScan outside the lock. A null listener makes the task do nothing, and any Throwable from
 * the listener is logged through owner.errorLogger instead of being thrown.
 */
package app.config;

import app.connectivity.DispatchReason;
import app.cloudconfig.CloudConfigListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfigUpdateTask implements Function0 {
    public final PeriodicDispatcher owner;
    public final DispatchReason trigger;

    public ConfigUpdateTask(final PeriodicDispatcher ownerObj, final DispatchReason triggerObj) {
        this.owner = ownerObj;
        this.trigger = triggerObj;
    }

    @Override
    public Object invoke() {
        PeriodicDispatcher owner = this.owner;
        DispatchReason trigger = this.trigger;
        CloudConfigListener currentSession;
        // Only the read happens under the lock, so the listener runs without holding owner.lock
        // and does not block other threads that wait on it.
        synchronized (owner.lock) {
            currentSession = owner.currentSession;
        }
        if (currentSession == null) {
            return Unit.INSTANCE;
        }
        try {
            currentSession.refreshScan(trigger);
        } catch (Throwable error) {
            owner.errorLogger.log(
                    "Cloud config update listener failed for trigger=" + trigger + ".",
                    error
            );
        }
        // Returns Unit.INSTANCE on every path, because Function0 must return a value.
        return Unit.INSTANCE;
    }
}
