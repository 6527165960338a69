/*
 * Pairs a frame root with the fragment container view it holds; both are stored once by the
 * constructor, and getRoot hands back the frame for the ViewBinding interface.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    public FragmentBinding(@NonNull final FrameLayout all, @NonNull final FragmentContainerView fragmentContainerView) {
        this.rootView = all;
        this.fragmentContainer = fragmentContainerView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
