/*
 * Page-change callback that reports every scroll-state change and every page selection to its
 * PagerState as setActive(false), whatever the state or position.
 */
package app.ui.pager;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final HandlerContinuation.PagerState owner;

    public PageChangeListener(HandlerContinuation.PagerState owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        this.owner.setActive(false);
    }

    @Override
    public final void onPageSelected(int position) {
        this.owner.setActive(false);
    }
}
