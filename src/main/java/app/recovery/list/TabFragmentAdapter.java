package app.recovery.list;

import androidx.fragment.app.gRz_2;
import androidx.lifecycle.kOJ_2;

import app.pager.BaseFragmentAdapter;

import java.util.ArrayList;

public final class TabFragmentAdapter extends BaseFragmentAdapter {
    public ArrayList fragments;

    public TabFragmentAdapter(gRz_2 fragmentManager, kOJ_2 lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}
