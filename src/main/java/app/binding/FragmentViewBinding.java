/*
 * Binds a root view to a FragmentContainerView found under og and a divider view found under
 * toolbar_divider, with both lookups done by RequiredViews.find inside bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import com.priratec.recovery.valuesper.R;

public final class FragmentViewBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final View divider;

    @NonNull
    public final View toolbar;

    public FragmentViewBinding(
            @NonNull View rootView,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull View divider
    ) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.divider = divider;
        // toolbar is not looked up on its own; it refers to the same view as divider, which
        // getToolbarDivider also returns.
        this.toolbar = this.divider;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public View getToolbarDivider() {
        return divider;
    }

    @NonNull
    public static FragmentViewBinding bind(@NonNull View rootView) {
        // rootView is kept as a plain View, so bind casts nothing on the root.
        return new FragmentViewBinding(
                rootView,
                RequiredViews.find(rootView, R.id.og),
                RequiredViews.find(rootView, R.id.toolbar_divider));
    }
}
