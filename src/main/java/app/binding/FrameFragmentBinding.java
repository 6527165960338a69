package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

public final class FrameFragmentBinding implements viewbinding.LayoutBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    public FrameFragmentBinding(
            @NonNull FrameLayout root,
            @NonNull FragmentContainerView fragmentContainer
    ) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
    }
}
