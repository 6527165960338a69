package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentBinding implements mhuRf5M7lS7yV7.L_2 {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    public FragmentBinding(@NonNull final FrameLayout all, @NonNull final FragmentContainerView fragmentContainerView) {
        this.rootView = all;
        this.fragmentContainer = fragmentContainerView;
    }
}
