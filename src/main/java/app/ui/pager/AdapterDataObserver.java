/*
 * Data observer that calls setActive(true) on its PagerState whenever onChanged fires, unlike the
 * page and lifecycle listeners, which set it false.
 */
package app.ui.pager;

public final class AdapterDataObserver extends HandlerContinuation.DataObserverBase {
    public final HandlerContinuation.PagerState owner;

    public AdapterDataObserver(HandlerContinuation.PagerState owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onChanged() {
        this.owner.setActive(true);
    }
}
