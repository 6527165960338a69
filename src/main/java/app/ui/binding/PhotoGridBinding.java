/*
 * View binding for a layout whose RelativeLayout root holds two required FrameLayouts, with the
 * same child IDs as the file-list binding but a different layout. inflate returns a binding or
 * throws naming the first missing ID. Each view is exposed under two field names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.priratec.recovery.valuesper.R;

import app.views.ViewFinder;
import androidx.annotation.NonNull;

public final class PhotoGridBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;
    public final FrameLayout frameA;
    public final FrameLayout frameB;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FrameLayout logoFrame;

    @NonNull
    public final RelativeLayout root;

    public PhotoGridBinding(RelativeLayout rootView, FrameLayout frameA, FrameLayout frameB) {
        this.rootView = rootView;
        this.frameA = frameA;
        this.frameB = frameB;
        // contentFrame, logoFrame and root alias frameA, frameB and rootView; they refer to the
        // same views.
        this.contentFrame = this.frameA;
        this.logoFrame = this.frameB;
        this.root = this.rootView;
    }

    public static PhotoGridBinding inflate(LayoutInflater inflater) {
        final View root = inflater.inflate(R.layout.et, null, false);
        // id tracks the current lookup, so a missing a0b is reported before a0c is ever searched.
        int id = R.id.a0b;
        final FrameLayout frameA = (FrameLayout) ViewFinder.findChild(R.id.a0b, root);
        if (frameA != null) {
            id = R.id.a0c;
            final FrameLayout frameB = (FrameLayout) ViewFinder.findChild(R.id.a0c, root);
            if (frameB != null) {
                // The layout's top element must be a RelativeLayout or this cast fails.
                return new PhotoGridBinding((RelativeLayout) root, frameA, frameB);
            }
        }
        final String missing = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
