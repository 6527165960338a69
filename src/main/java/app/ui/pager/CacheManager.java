/*
 * Lifecycle observer that ties its ViewRevealTask to an owner's lifetime: on ON_DESTROY it removes
 * any pending run of that task from the Handler and passes itself to Hi on the owner's lifecycle,
 * and it ignores every other event.
 */
package app.ui.pager;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class CacheManager implements LifecycleEventObserver {
    public final Handler handler;
    public final ViewRevealTask task;

    public CacheManager(Handler handler, ViewRevealTask task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Drops the pending task and detaches itself once the owner is destroyed
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.handler.removeCallbacks(this.task);
            owner.getLifecycle().removeObserver(this);
        }
    }
}
