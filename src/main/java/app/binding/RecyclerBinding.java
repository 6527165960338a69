/*
 * Binds an icon, a label and a RecyclerView found under i8, i9 and re, and uses the icon as the
 * root. rootView and textView are aliases of icon and label, and getList and getItemList both
 * return the same RecyclerView.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.priratec.recovery.valuesper.R;
import android.view.View;

public final class RecyclerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final ImageView rootView;

    @NonNull
    public final AppCompatTextView textView;

    public RecyclerBinding(
            @NonNull ImageView icon,
            @NonNull AppCompatTextView label,
            @NonNull RecyclerView recyclerView
    ) {
        this.recyclerView = recyclerView;
        this.icon = icon;
        this.label = label;
        this.rootView = this.icon;
        this.textView = this.label;
    }

    @NonNull
    @Override
    public ImageView getRoot() {
        return icon;
    }

    @NonNull
    public RecyclerView getList() {
        return recyclerView;
    }

    @NonNull
    public RecyclerView getItemList() {
        return recyclerView;
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
        // The parameter order is icon, label, recyclerView, which differs from the field order, so
        // i8 must stay first, i9 second and re third. The view passed to bind is used only for
        // lookups and is not stored.
        return new RecyclerBinding(
                RequiredViews.find(rootView, R.id.i8),
                RequiredViews.find(rootView, R.id.i9),
                RequiredViews.find(rootView, R.id.re));
    }
}
