package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/*
 * The lookup the static bind methods of the bindings here share: a view of the bound layout by id,
 * and a layout that lacks it fails with the id's resource name, as generated view bindings do.
 */
final class RequiredViews {
    private RequiredViews() {
    }

    @NonNull
    static <T extends View> T find(@NonNull View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
