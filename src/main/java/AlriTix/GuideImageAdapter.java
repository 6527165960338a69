/*
 * Feeds a RecyclerView with one image per TaggedText item. onCreateViewHolder inflates a layout
 * and wraps its ImageView in a ConstraintImageBinding. onBindViewHolder then sets that image from
 * the item's priority field, used as a drawable resource id. The item count is the list size, so
 * the list passed in fixes how many entries appear.
 */
package AlriTix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.priratec.recovery.valuesper.R;

import java.util.List;

import app.binding.ConstraintImageBinding;
import strings.StringDecoder;
import app.views.ViewFinder;

import org.jetbrains.annotations.NotNull;

public final class GuideImageAdapter extends RecyclerView.Adapter {
    @NotNull
    public final List<TaggedText> items;

    public GuideImageAdapter(@NotNull List<TaggedText> list) {
        this.items = list;
    }

    public final class GuideImageViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ConstraintImageBinding binding;

        public GuideImageViewHolder(@NotNull ConstraintImageBinding constraintImageBinding) {
            super(constraintImageBinding.root);
            this.binding = constraintImageBinding;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GuideImageViewHolder guideImageViewHolder = (GuideImageViewHolder) viewHolder;
        // priority is passed to setImageResource, so it must hold a drawable resource id.
        guideImageViewHolder.binding.image.setImageResource(this.items.get(i).priority);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.eb, viewGroup, false);
        int i2 = R.id.jt;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.jt, inflate);
        // If the inflated layout lacks the jt view, the thrown NullPointerException names the
        // missing resource.
        if (imageView != null) {
            return new GuideImageViewHolder(new ConstraintImageBinding((ConstraintLayout) inflate, imageView));
        }
        throw new NullPointerException(StringDecoder.decode("").concat(inflate.getResources().getResourceName(i2)));
    }
}
