/*
 * Pairs a FrameLayout root with the FragmentContainerView inside it, both stored once by the
 * constructor.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentHostBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull public final FrameLayout rootView;

    /**
     * Only the container view is held here; fragments placed in it are managed elsewhere, not by
     * this object.
     */
    @NonNull public final FragmentContainerView fragmentContainer;

    public FragmentHostBinding2(@NonNull FrameLayout rootView, @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
