/*
 * Binds a detail screen that is already inflated. bind casts the given root to ConstraintLayout
 * and fetches eight child views by id through RequiredViews, passing them to the constructor in
 * the order its fields are declared. The class has no inflate method, so the caller must inflate
 * the layout itself before calling bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.priratec.recovery.valuesper.R;

/*
 * The similar-photo detail screen (layout e4): the back icon, the share icon, the photo, the recover
 * action and the photo's name, path, date and size.
 */
public final class ProfileBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatTextView detail;

    @NonNull
    public final AppCompatTextView timestamp;

    @NonNull
    public final AppCompatTextView status;

    public ProfileBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
            @NonNull ImageView avatar, @NonNull ImageView badge, @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView name, @NonNull AppCompatTextView detail,
            @NonNull AppCompatTextView timestamp, @NonNull AppCompatTextView status) {
        this.root = root;
        this.icon = icon;
        this.avatar = avatar;
        this.badge = badge;
        this.title = title;
        this.name = name;
        this.detail = detail;
        this.timestamp = timestamp;
        this.status = status;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        // Each lookup's type is inferred from the matching constructor parameter. A view whose id
        // is found but whose class differs, such as a plain TextView where an AppCompatTextView is
        // expected, fails here with ClassCastException rather than a missing-id error.
        return new ProfileBinding(
                (ConstraintLayout) rootView,
                RequiredViews.find(rootView, R.id.icon),
                RequiredViews.find(rootView, R.id.avatar),
                RequiredViews.find(rootView, R.id.badge),
                RequiredViews.find(rootView, R.id.title),
                RequiredViews.find(rootView, R.id.name),
                RequiredViews.find(rootView, R.id.detail),
                RequiredViews.find(rootView, R.id.timestamp),
                RequiredViews.find(rootView, R.id.status));
    }
}
