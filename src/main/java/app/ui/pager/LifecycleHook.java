/*
 * Lifecycle observer that calls setActive(false) on its PagerState for every lifecycle event,
 * without checking which event arrived or which source sent it.
 */
package app.ui.pager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleHook implements LifecycleEventObserver {
    public final HandlerContinuation.PagerState owner;

    public LifecycleHook(HandlerContinuation.PagerState owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        this.owner.setActive(false);
    }
}
