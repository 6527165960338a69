/*
 * Binds the photo cell. inflate creates the cell without attaching it, adds it to the parent only
 * when asked, and hands it to bind. bind casts the root to FrameLayout and looks up five children
 * through RequiredViews, in constructor order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.priratec.recovery.valuesper.R;

/*
 * A photo cell (layout photo): the thumbnail, its size, the selected mark, the selection number and
 * the unselected check, under the names of their ids.
 */
public final class PhotoBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView jh;

    @NonNull
    public final ImageView k1;

    @NonNull
    public final TextView vh;

    @NonNull
    public final TextView we;

    @NonNull
    public final View x0;

    public PhotoBinding(@NonNull FrameLayout root, @NonNull ImageView jh, @NonNull ImageView k1,
            @NonNull TextView vh, @NonNull TextView we, @NonNull View x0) {
        this.root = root;
        this.jh = jh;
        this.k1 = k1;
        this.vh = vh;
        this.we = we;
        this.x0 = x0;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static PhotoBinding bind(@NonNull View rootView) {
        // The lookups run in argument order, so the first absent id is the one named in the thrown
        // NullPointerException. A root that is not a FrameLayout fails the cast with
        // ClassCastException before any lookup.
        return new PhotoBinding(
                (FrameLayout) rootView,
                RequiredViews.find(rootView, R.id.jh),
                RequiredViews.find(rootView, R.id.k1),
                RequiredViews.find(rootView, R.id.vh),
                RequiredViews.find(rootView, R.id.we),
                RequiredViews.find(rootView, R.id.x0));
    }

    @NonNull
    public static PhotoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate's return value the cell rather than the parent, which bind
        // needs for its cast.
        View root = inflater.inflate(R.layout.photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
