/*
 * Binds a FrameLayout root to the FragmentContainerView found under ey.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import com.priratec.recovery.valuesper.R;
import android.view.View;

public final class FrameFragmentBinding implements androidx.viewbinding.ViewBinding {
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

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameFragmentBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so the root is cast to FrameLayout before ey is
        // looked up, and a root of another type fails with a ClassCastException before any child
        // lookup.
        return new FrameFragmentBinding(
                (FrameLayout) rootView,
                RequiredViews.find(rootView, R.id.ey));
    }
}
