/*
 * Declares a binding type that holds no views of its own, only the root of the layout it binds.
 */
package app.binding;

import androidx.annotation.NonNull;
import android.view.View;

public final class EmptyPlaceholderBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final View root;

    public EmptyPlaceholderBinding(@NonNull View root) {
        this.root = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static EmptyPlaceholderBinding bind(@NonNull View rootView) {
        return new EmptyPlaceholderBinding(rootView);
    }
}
