/*
 * Wraps one FragmentContainerView as a view binding whose root is that container; there is no bind
 * method here, so callers build it through the constructor.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentContainerBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding2(@NonNull FragmentContainerView fragmentContainer) {
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    @Override
    public FragmentContainerView getRoot() {
        return fragmentContainer;
    }
}
