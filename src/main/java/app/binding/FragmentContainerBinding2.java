package app.binding;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentContainerBinding2 implements viewbinding.LayoutBinding {
    @NonNull
    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding2(@NonNull FragmentContainerView fragmentContainer) {
        this.fragmentContainer = fragmentContainer;
    }
}
