/*
 * View binding for a layout whose RelativeLayout root holds a required LinearLayout and a required
 * NativeAdLayout. inflate looks up both children in order and returns a binding over them, or
 * throws naming the first missing ID. The public fields expose the two children under two names
 * each.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.NativeAdLayout;
import com.priratec.recovery.valuesper.R;

import app.views.ViewFinder;
import androidx.annotation.NonNull;

public final class NativeAdBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;
    public final LinearLayout linearLayout;
    public final NativeAdLayout nativeAdLayout;

    @NonNull
    public final NativeAdLayout adContainer;

    @NonNull
    public final LinearLayout listContainer;

    public NativeAdBinding(RelativeLayout rootView, LinearLayout linearLayout, NativeAdLayout nativeAdLayout) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.nativeAdLayout = nativeAdLayout;
        // adContainer and listContainer are second references to the same two views, not copies,
        // so either name reaches the same view.
        this.adContainer = this.nativeAdLayout;
        this.listContainer = this.linearLayout;
    }

    public static NativeAdBinding inflate(LayoutInflater inflater) {
        final View root = inflater.inflate(R.layout.es, null, false);
        int id = R.id.xo;
        final LinearLayout listA = (LinearLayout) ViewFinder.findChild(R.id.xo, root);
        if (listA != null) {
            // Switching id before the second lookup makes the exception name a6q if only the ad
            // layout is absent.
            id = R.id.a6q;
            final NativeAdLayout adB = (NativeAdLayout) ViewFinder.findChild(R.id.a6q, root);
            if (adB != null) {
                // The layout's top element must be a RelativeLayout or this cast fails.
                return new NativeAdBinding((RelativeLayout) root, listA, adB);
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
