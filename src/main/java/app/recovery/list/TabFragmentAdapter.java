package app.recovery.list;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.pager.BaseFragmentAdapter;

import java.util.ArrayList;

public final class TabFragmentAdapter extends BaseFragmentAdapter {
    public ArrayList fragments;

    public TabFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}
