/*
 * Binds the photo group's header row. inflate creates the row without attaching it, adds it to the
 * parent only when asked, and passes it to bind. bind casts the root to LinearLayout and fetches
 * the views with ids jr and vl through RequiredViews, which throws naming the first id it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.priratec.recovery.valuesper.R;

/*
 * A photo group's header row (layout card): the group's title and its select-all check icon, under
 * the names of their ids.
 */
public final class CardBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView jr;

    @NonNull
    public final TextView vl;

    public CardBinding(@NonNull LinearLayout root, @NonNull ImageView jr, @NonNull TextView vl) {
        this.root = root;
        this.jr = jr;
        this.vl = vl;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardBinding bind(@NonNull View rootView) {
        return new CardBinding(
                (LinearLayout) rootView,
                RequiredViews.find(rootView, R.id.jr),
                RequiredViews.find(rootView, R.id.vl));
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the returned view the row itself rather than the parent,
        // which bind needs for its LinearLayout cast. A true attachToParent with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
