/*
 * Callback that binds a DialogResult into a splash fragment's root frame through
 * LayoutHelper.bindLayout. When there is no result, it hides that frame instead.
 */
package app.permission2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import app.binding.FrameBinding;
import layout.DialogMode;
import calsaRel.LayoutHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import sdk.config.DialogResult;

public final class ToggleViewVisibility implements Function0 {
    public final DialogResult result;
    public final SplashFragment fragment;
    public final DialogMode dialogMode;

    /**
     * The result may be null, and that choice picks the branch taken in invoke.
     */
    public ToggleViewVisibility(DialogResult result, SplashFragment fragment, DialogMode dialogMode) {
        this.result = result;
        this.fragment = fragment;
        this.dialogMode = dialogMode;
    }

    @Override
    public final Object invoke() {
        DialogResult dialogResult = this.result;
        SplashFragment fragment = this.fragment;
        if (dialogResult != null) {
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            // The binding is read through the fragment's delegate using its first delegated
            // property, which gives the FrameBinding whose root frame is used in both branches.
            KProperty<Object> property = SplashFragment.delegatedProperties[0];
            FrameLayout layout = ((FrameBinding) fragment.bindingDelegate.getValue(fragment, property)).root;
            SplashDialogListener listener = new SplashDialogListener(fragment);
            // The view's lifecycle owner, the root frame, the dialog mode and a listener holding
            // the fragment are all handed to bindLayout together.
            LayoutHelper.bindLayout(dialogResult, viewLifecycleOwner, layout, this.dialogMode, listener);
        } else {
            KProperty<Object> property = SplashFragment.delegatedProperties[0];
            View view = ((FrameBinding) fragment.bindingDelegate.getValue(fragment, property)).root;
            // GONE also frees the frame's layout space, unlike INVISIBLE.
            view.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }

}
