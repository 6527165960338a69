/*
 * Supplies ViewPager2 pages from a list of fragments stored in a public field, counting and
 * returning them by index.
 */
package app.recovery.list;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class TabFragmentAdapter extends FragmentStateAdapter {
    /**
     * Must be assigned before the pager asks for a count, since getItemCount reads it without a
     * null check.
     */
    public List fragments;

    public TabFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

    /** The page at [position]: the fragment the results screen put there. */
    @Override
    public final androidx.fragment.app.Fragment createFragment(int position) {
        return (androidx.fragment.app.Fragment) this.fragments.get(position);
    }
}
