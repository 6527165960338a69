package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding implements viewbinding.LayoutBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final AppCompatTextView label;

    public RecyclerBinding(
            @NonNull ImageView icon,
            @NonNull AppCompatTextView label,
            @NonNull RecyclerView recyclerView
    ) {
        this.recyclerView = recyclerView;
        this.icon = icon;
        this.label = label;
    }
}
