/*
 * Shows `ListEntry` items in a `RecyclerView`, each as a text row whose root is marked selected
 * when its position equals `selectedPosition`. `onCreateViewHolder` inflates the row layout and
 * checks for its child views before wrapping them in a `CompatTextBinding`. `onBindViewHolder`
 * then fills in the name and attaches an `ItemClickListener` that receives the adapter, the holder
 * and the entry.
 */
package model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CompatTextBinding;
import com.priratec.recovery.valuesper.ui.language.ItemClickListener;
import com.priratec.recovery.valuesper.ui.language.UiActionLambda;
import app.model.ListEntry;

import com.priratec.recovery.valuesper.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import strings.StringDecoder;

import viewlookup.ViewLookup;

public final class ImageAdapter extends RecyclerView.Adapter {
    @NotNull
    public final ArrayList items;

    @Nullable
    public UiActionLambda clickListener;

    /**
     * Defaults to 0, so the first row shows as selected until this changes. A row only reflects a
     * new value when it is rebound.
     */
    public int selectedPosition;

    public ImageAdapter(@NotNull ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        ListEntry entry = (ListEntry) items.get(position);
        boolean selected = position == selectedPosition;
        CompatTextBinding binding = viewHolder.binding;
        binding.textView.setText(entry.name);
        View root = binding.rootLayout;
        root.setSelected(selected);
        // A new listener is set on each bind, replacing the one left from the row's previous entry
        // when the holder is recycled.
        root.setOnClickListener(new ItemClickListener(this, 1, viewHolder, entry));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes false for attach because the `RecyclerView` adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ec, parent, false);
        // Id reported when a required child view is missing.
        int missingId = R.id.iw;
        // Checks the image view first. If it is absent, `missingId` stays `iw`; if it is present,
        // `missingId` moves to `vq` and the text view is checked. Either way, the thrown message
        // names the first child that is missing.
        if ((AppCompatImageView) ViewLookup.findById(R.id.iw, view) != null) {
            missingId = R.id.vq;
            AppCompatTextView textView = (AppCompatTextView) ViewLookup.findById(R.id.vq, view);
            if (textView != null) {
                // Casts the inflated root, so a layout whose root is another type fails here with
                // a `ClassCastException`.
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                CompatTextBinding binding = new CompatTextBinding(root, textView);
                return new ImageViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        String message = StringDecoder.decode("").concat(resourceName);
        throw new NullPointerException(message);
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final CompatTextBinding binding;

        public ImageViewHolder(@NotNull CompatTextBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

}
