/*
 * Restyles the tabs of a recovery result fragment as selection moves: the newly selected tab is
 * styled with true, the one losing selection with false, and reselecting a tab leaves its style
 * untouched.
 */
package app.dispatch2;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final RecoveryResultFragment owner;

    public TabSelectionListener(RecoveryResultFragment tabLayoutManager) {
        owner = tabLayoutManager;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        // No action needed
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        RecoveryResultFragment.styleTab(owner, tab, true);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        RecoveryResultFragment.styleTab(owner, tab, false);
    }
}
