package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentViewBinding implements viewbinding.LayoutBinding {
    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final View divider;

    public FragmentViewBinding(
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull View divider
    ) {
        this.fragmentContainer = fragmentContainer;
        this.divider = divider;
    }
}
