/*
 * Drives a RecyclerView of grouped files in which each group shows a header row followed by its
 * files, and files can be picked up to the capacity of a shared SelectionTracker. Every flat
 * adapter position is turned by rows into a group index and a child index, which are then looked
 * up in items for view types and binding. Taps on a row's check mark reach toggleSelection, which
 * edits the tracker's list, adjusts the group's running size and requests a payload rebind of all
 * rows so each one refreshes its tick and order number. Photo rows get Glide thumbnails from the
 * file path; in audio and document modes rows become cards with a format icon.
 */
package app.recovery.list;

import app.attest.AttestationHelper;


import app.dispatch2.ToggleClickListener;
import app.hash.HashUtil;

import app.document.DocumentFormat;

import calsaRel.FileSizeFormatter;

import app.audio.AudioFormat;

import app.home.LanguageMode;

import app.filesharing.FileShareUtils;
import app.filesharing.LanguageItem;
import app.filesharing.MediaGroup;
import app.photogroups.ViewState;

import CaldeRel.ResolvedPosition;
import CaldeRel.SelectionGroupList;
import CaldeRel.SelectionTracker;

import CaldeRel.CollapsedKeys;

import app.views.ViewFinder;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.priratec.recovery.valuesper.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.binding.DetailBinding;
import app.binding.InfoCardBinding;
import app.binding.LabelBinding;

public final class SelectablePhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types from getItemViewType: a negative child index gives a header, otherwise the
     * group's expanded flag picks between the two file types.
     */
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_PHOTO = 2;
    private static final int VIEW_TYPE_PHOTO_SINGLE = 3;
    /**
     * Used only to turn the 12 dp corner radius into pixels for Glide.
     */
    @Nullable
    public final Context context;
    /**
     * Key set the constructor fills from group keys and hands to rows as its key filter; setItems
     * also passes it into the diff callback.
     */
    public final CollapsedKeys uniqueKeys;
    /**
     * Shared selection state: its selected list gives each file's order number, and its capacity
     * caps how many files can be picked and decides whether check marks show.
     */
    public final SelectionTracker<LanguageItem> selection;
    public final SelectionGroupList rows;
    /**
     * The very list passed to the constructor, not a copy; setItems refills it in place rather
     * than replacing it.
     */
    public final ArrayList items;
    /**
     * Shared by the item-click and size-listener accessors, so setting either one replaces the
     * other.
     */
    @Nullable
    public OnItemSelectedListener itemListener;

    /**
     * Compared against AUDIO and DOCUMENT to choose card rows and their icon set.
     */
    public final LanguageMode viewMode;

    /**
     * Read on every over-capacity tap; while it is null such a tap is refused without any report.
     */
    public OnLimitReachedListener limitListener;

    public interface OnLimitReachedListener {
        void onLimitReached();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(LanguageItem photoItem);
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public LabelBinding binding;

        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public DetailBinding binding;

        public PhotoViewHolder(View view) {
            super(view);
        }
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public InfoCardBinding binding;

        public ItemViewHolder(View view) {
            super(view);
        }
    }

    public SelectablePhotoAdapter(
            @Nullable Context context,
            @NonNull ArrayList<MediaGroup> initialItems,
            @NonNull SelectionTracker<LanguageItem> selectionTracker,
            LanguageMode viewMode) {
        super();
        this.context = context;

        this.uniqueKeys = new CollapsedKeys();
        this.rows = new SelectionGroupList(initialItems);
        this.rows.keyFilter = uniqueKeys;

        this.items = initialItems;
        // Falls back to group 0 when no group has any children.
        int firstPopulated = 0;
        for (MediaGroup g : initialItems) {
            if (g.getChildCount() > 0) {
                firstPopulated = initialItems.indexOf(g);
                break;
            }
        }
        // Toggle the key of every group except the first non-empty one
        for (int i = 0; i < initialItems.size(); i++) {
            // With groups A (empty), B (3 files) and C, firstPopulated is 1, so the keys of A and
            // C are toggled and B's is left alone; a key shared by two groups is toggled twice and
            // ends up as it started.
            if (i == firstPopulated) continue;
            String key = initialItems.get(i).key;
            // Reaches into the key set's backing collection directly, so the cast assumes it is a
            // HashSet.
            HashSet<Object> s = (HashSet<Object>) uniqueKeys.items;
            if (s.contains(key)) {
                s.remove(key);
            } else {
                s.add(key);
            }
        }
        this.selection = selectionTracker;
        this.viewMode = viewMode;
    }

    /**
     * Returns the file's 1-based place in the selection order, or an empty string when it is not
     * selected; the third picked file shows 3, and any place above 99 shows the string from
     * AttestationHelper instead of a number.
     */
    public final String positionLabel(LanguageItem item) {
        if (!selection.isSelected(item)) return "";
        List<LanguageItem> list = selection.getSelectedItems();

        int idx;
        // A null selected list gives index -1 and therefore the label 0.
        if (list == null) {
            idx = -1;
        } else {
            idx = list.indexOf(item);
        }
        int position = idx + 1;
        return position <= 99 ? String.valueOf(position) : AttestationHelper.decode("");
    }

    /**
     * Null input leaves the current groups and rows untouched.
     */
    public final void setItems(@Nullable List<MediaGroup> l) {
        if (l == null) {
            return;
        }
        // The diff is computed before items is cleared, because it needs the old groups to compare
        // against the new ones.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                new MultiItemDiffCallback(items, l, this.uniqueKeys));
        ArrayList<MediaGroup> arrayList = this.items;
        arrayList.clear();
        arrayList.addAll(l);
        // Sends the computed inserts, removals, moves and changes to this adapter so RecyclerView
        // updates only the affected rows.
        diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
    }

    @Override
    public final int getItemCount() {
        return rows.getItemCount();
    }

    @Override
    public final int getItemViewType(int i) {
        // Every flat position is resolved to a group and a child index; a negative child index
        // marks the header row.
        ResolvedPosition pos = rows.resolvePosition(i);
        MediaGroup group = (MediaGroup) items.get(pos.groupIndex);
        if (pos.childIndex < 0) return VIEW_TYPE_HEADER;
        return group.expanded ? VIEW_TYPE_PHOTO : VIEW_TYPE_PHOTO_SINGLE;
    }

    public final void toggleSelection(ImageView iv, MediaGroup group, LanguageItem item) {
        // The new state is the opposite of what the check mark currently shows, not what the
        // tracker holds, so binding must keep the view's selected flag in step with the tracker.
        boolean isSelected = !iv.isSelected();
        SelectionTracker<LanguageItem> tracker = this.selection;
        if (isSelected) {
            Collection<?> all = tracker.getSelectedItems();
            // With capacity 5 and five files already picked, a sixth tap only tells the limit
            // listener and changes nothing.
            if (all != null && all.size() == tracker.capacity) {
                OnLimitReachedListener l = this.limitListener;
                if (l != null) l.onLimitReached();
                return;
            }
            // group.index keeps a running sum of the sizes of the group's picked files: picking
            // files of size 100 and 300 raises it by 400, and deselecting the second lowers it by
            // 300.
            group.index += item.size;
            List<LanguageItem> incoming = Collections.singletonList(item);
            List<LanguageItem> selected = tracker.getSelectedItems();
            if (selected != null) {
                selected.addAll(incoming);
                tracker.selectedItems.notifyChanged(selected);
                // Every row is refreshed with the payload, not just this one, because other picked
                // files' order numbers can shift; removing the first pick turns the second into 1.
                notifyItemRangeChanged(0, getItemCount(), SelectionTracker.CHANGE_PAYLOAD);
            }
        } else {
            group.index -= item.size;
            List<LanguageItem> incoming = Collections.singletonList(item);
            List<LanguageItem> selected = tracker.getSelectedItems();
            if (selected != null) {
                for (Object o : incoming) {
                    // List.remove takes out only the first equal entry, so one tap drops one
                    // occurrence.
                    selected.remove(o);
                }
                tracker.selectedItems.notifyChanged(selected);
                notifyItemRangeChanged(0, getItemCount(), SelectionTracker.CHANGE_PAYLOAD);
            }
        }
    }

    @Override
    public final void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder, int i) {
        // Resolved again here, since the holder type alone does not give the group or the item.
        ResolvedPosition pos = rows.resolvePosition(i);
        MediaGroup group = (MediaGroup) items.get(pos.groupIndex);
        // Header rows show only the group's key.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).binding.textView.setText(group.key);
            return;
        }
        if (holder instanceof PhotoViewHolder) {
            LanguageItem item = group.getItem(pos.childIndex);
            // With no item at the child index, a recycled holder keeps whatever it last showed.
            if (item == null) return;
            DetailBinding binding = ((PhotoViewHolder) holder).binding;
            SelectionTracker<LanguageItem> tracker = this.selection;
            ImageView iv = binding.leftIcon;
            boolean selected = tracker.isSelected(item);
            iv.setSelected(selected);
            ViewState state = item.mode;
            // A missing mode is treated as DEFAULT, which hides the action area.
            if (state == null) {
                state = ViewState.DEFAULT;
            }
            // Only DETAILED rows show the action area, with the scaled size as caption.
            if (state == ViewState.DETAILED) {
                binding.actions.setVisibility(View.VISIBLE);
                String formattedSize = FileSizeFormatter.formatScaled(item.size);
                binding.caption.setText(formattedSize);
            } else {
                binding.actions.setVisibility(View.GONE);
            }

            TextView tv = binding.label;
            tv.setText(positionLabel(item));

            ImageView iv2 = binding.rightIcon;
            RequestManager iv3 = Glide.with(iv2);
            String url = item.path;
            // Center crop, then 12 dp rounded corners converted to pixels through the adapter's
            // context; dontAnimate turns off Glide's transition for the thumbnail.
            RequestOptions glideOptions = (new RequestOptions())
                    .transform(new CenterCrop(), new RoundedCorners(
                            (int) HashUtil.IntHasher.dpToPixels(this.context, 12.0f)));

            ((RequestBuilder) iv3.load(url).apply(glideOptions).dontAnimate()).into(iv2);
            // Listeners are built anew on each bind because recycled holders move between files;
            // each one captures this adapter with the current group and item.
            ToggleClickListener toggleClick = new ToggleClickListener(this, group, item, 1);
            binding.leftIcon.setOnClickListener(toggleClick);
            // A tap on the whole row goes to ItemClickListener together with the binding, so it
            // can act on this row's views.
            app.recovery.list.ItemClickListener holderClick = new app.recovery.list.ItemClickListener(this, item, binding, group);
            binding.root.setOnClickListener(holderClick);
            return;
        }
        if (holder instanceof ItemViewHolder) {
            LanguageItem item = group.getItem(pos.childIndex);
            if (item == null) return;

            InfoCardBinding binding = ((ItemViewHolder) holder).binding;

            SelectionTracker<LanguageItem> tracker = this.selection;

            ImageView iv = binding.cover;
            boolean selected = tracker.isSelected(item);
            iv.setSelected(selected);

            String str = item.name;
            TextView iv2 = binding.titleText;
            iv2.setText(str);

            // Cards show the order number in the description line.
            binding.descriptionText.setText(positionLabel(item));

            ImageView iv3 = binding.badge;
            RequestManager requests = Glide.with(iv3);
            String extension = FileShareUtils.getExtension(item);
            // Modes are compared by id here, while onCreateViewHolder compares the instances
            // themselves.
            boolean isAudio = this.viewMode.id == LanguageMode.AUDIO.id;
            int iconResId;
            // Audio files whose extension matches any AudioFormat get one icon; all others keep
            // the fallback icon.
            if (isAudio) {
                iconResId = R.drawable.fl;
                for (AudioFormat format : AudioFormat.values()) {
                    if (format.extension.equals(extension)) {
                        iconResId = R.drawable.fk;
                        break;
                    }
                }
            } else {
                iconResId = R.drawable.fl;
                // Documents take the icon of the first DocumentFormat whose extension matches,
                // else the fallback.
                for (DocumentFormat format : DocumentFormat.values()) {
                    if (format.extension.equals(extension)) {
                        iconResId = format.iconRes;
                        break;
                    }
                }
            }

            RequestBuilder iconRequest = requests.load(iconResId);
            RequestOptions glideOptions = (new RequestOptions())
                    .transform(new CenterCrop(), new RoundedCorners(
                            (int) HashUtil.IntHasher.dpToPixels(this.context, 12.0f)));
            ((RequestBuilder) iconRequest.apply(glideOptions).dontAnimate()).into(iv3);

            // Same toggle listener as on photo rows, built with a different last argument and
            // attached to the cover.
            ToggleClickListener coverClick = new ToggleClickListener(this, group, item, 2);
            binding.cover.setOnClickListener(coverClick);
            com.applovin.impl.AWoM_2 rootClick = new com.applovin.impl.AWoM_2(this, item, binding, group, 1);
            binding.rootLayout.setOnClickListener(rootClick);
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int i) {
        // Every view type other than VIEW_TYPE_PHOTO inflates the header layout.
        if (i != VIEW_TYPE_PHOTO) {
            View header = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ep, parent, false);
            TextView headerTv = (TextView) ViewFinder.findChildById(R.id.wj, header);
            // Each lookup throws NullPointerException carrying the missing view's resource name,
            // so a layout without an expected view fails when the holder is created rather than
            // later when bound.
            if (headerTv == null) {
                String resName = header.getResources().getResourceName(R.id.wj);
                throw new NullPointerException(AttestationHelper.decode("").concat(resName));
            }
            LabelBinding binding = new LabelBinding((android.widget.LinearLayout) header, headerTv);
            HeaderViewHolder holder = new HeaderViewHolder(header);
            holder.binding = binding;
            return holder;
        }

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.en, parent, false);
        ImageView ivStart = (ImageView) ViewFinder.findChildById(R.id.ii, v);
        if (ivStart == null) {
            String resName = v.getResources().getResourceName(R.id.ii);
            throw new NullPointerException(AttestationHelper.decode("").concat(resName));
        }
        ImageView ivEnd = (ImageView) ViewFinder.findChildById(R.id.jl, v);
        if (ivEnd == null) {
            String resName = v.getResources().getResourceName(R.id.jl);
            throw new NullPointerException(AttestationHelper.decode("").concat(resName));
        }
        TextView tvLabel = (TextView) ViewFinder.findChildById(R.id.vu, v);
        if (tvLabel == null) {
            String resName = v.getResources().getResourceName(R.id.vu);
            throw new NullPointerException(AttestationHelper.decode("").concat(resName));
        }

        LinearLayout actions = (LinearLayout) ViewFinder.findChildById(R.id.ww, v);
        if (actions == null) {
            String resName = v.getResources().getResourceName(R.id.ww);
            throw new NullPointerException(AttestationHelper.decode("").concat(resName));
        }

        TextView caption = (TextView) ViewFinder.findChildById(R.id.wx, v);
        if (caption == null) {
            String resName = v.getResources().getResourceName(R.id.wx);
            throw new NullPointerException(AttestationHelper.decode("").concat(resName));
        }

        View divider = ViewFinder.findChildById(R.id.x0, v);
        if (divider == null) {
            String resName = v.getResources().getResourceName(R.id.x0);
            throw new NullPointerException(AttestationHelper.decode("").concat(resName));
        }

        DetailBinding binding = new DetailBinding(
                (ConstraintLayout) v, ivStart, ivEnd, tvLabel, actions, caption, divider);
        // With a capacity of one or less the check mark is hidden.
        boolean isMultiCapacity = this.selection.capacity > 1;
        PhotoViewHolder holder = new PhotoViewHolder(v);
        holder.binding = binding;
        if (!isMultiCapacity) {
            binding.leftIcon.setVisibility(View.GONE);
        }

        // In audio and document modes the card holder is returned in place of the photo holder
        // built above.
        if (this.viewMode == LanguageMode.AUDIO || this.viewMode == LanguageMode.DOCUMENT) {
            View v2 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.eo, parent, false);

            ImageView cover = (ImageView) ViewFinder.findChildById(R.id.ii, v2);
            if (cover == null) {
                String resName = v2.getResources().getResourceName(R.id.ii);
                throw new NullPointerException(AttestationHelper.decode("").concat(resName));
            }
            ImageView badge = (ImageView) ViewFinder.findChildById(R.id.jl, v2);
            if (badge == null) {
                String resName = v2.getResources().getResourceName(R.id.jl);
                throw new NullPointerException(AttestationHelper.decode("").concat(resName));
            }
            TextView titleText = (TextView) ViewFinder.findChildById(R.id.vt, v2);
            if (titleText == null) {
                String resName = v2.getResources().getResourceName(R.id.vt);
                throw new NullPointerException(AttestationHelper.decode("").concat(resName));
            }
            TextView descriptionText = (TextView) ViewFinder.findChildById(R.id.vu, v2);
            if (descriptionText == null) {
                String resName = v2.getResources().getResourceName(R.id.vu);
                throw new NullPointerException(AttestationHelper.decode("").concat(resName));
            }
            View cardDivider = ViewFinder.findChildById(R.id.x0, v2);
            if (cardDivider == null) {
                String resName = v2.getResources().getResourceName(R.id.x0);
                throw new NullPointerException(AttestationHelper.decode("").concat(resName));
            }

            InfoCardBinding cardBinding = new InfoCardBinding(
                    (ConstraintLayout) v2, cover, badge, titleText, descriptionText, cardDivider);
            // The card's cover check mark follows the same capacity rule.
            boolean isMultiCapacity2 = this.selection.capacity > 1;
            ItemViewHolder itemHolder = new ItemViewHolder(v2);
            itemHolder.binding = cardBinding;
            if (!isMultiCapacity2) {
                cardBinding.cover.setVisibility(View.GONE);
            }
            return itemHolder;
        }

        return holder;
    }

    @Override
    public final void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder viewHolder, int i, @NonNull List<Object> list) {

        // Partial rebind: only the selection state and position label are refreshed
        if (!list.isEmpty() && AttestationHelper.decode("").equals(list.get(0))) {
            // Only photo rows that have an item are refreshed in place, setting the tick and the
            // order label; headers, card holders and rows without an item go to super, whose
            // default falls back to the full bind.
            ResolvedPosition resolved = rows.resolvePosition(i);
            List<MediaGroup> data = this.items;
            MediaGroup group = data.get(resolved.groupIndex);
            LanguageItem msg = group.getItem(resolved.childIndex);
            if (msg != null) {
                if (!(viewHolder instanceof PhotoViewHolder)) {
                    super.onBindViewHolder(viewHolder, i, list);
                    return;
                } else {
                    DetailBinding binding = ((PhotoViewHolder) viewHolder).binding;
                    SelectionTracker<LanguageItem> tracker = this.selection;
                    ImageView iv = binding.leftIcon;
                    boolean selected = tracker.isSelected(msg);
                    iv.setSelected(selected);
                    binding.label.setText(positionLabel(msg));
                    return;
                }
            }
        }
        super.onBindViewHolder(viewHolder, i, list);
    }

    /** Toggles the file's selection from its check mark (the row's toggle listener). */
    public final void onImageClicked(ImageView iv, MediaGroup group, LanguageItem item) {
        toggleSelection(iv, group, item);
    }

    /** The groups shown, under the name the selection observers read. */
    public final ArrayList getSource() {
        return this.items;
    }

    /** Shows [groups] (the observers of the result lists). */
    public final void submitItems(@Nullable List<MediaGroup> groups) {
        setItems(groups);
    }

    /** The listener that gets a tapped file; without one a tap toggles the file's selection. */
    @Nullable
    public final OnItemSelectedListener getOnItemClick() {
        return this.itemListener;
    }

    public final void setOnItemClick(@Nullable OnItemSelectedListener listener) {
        this.itemListener = listener;
    }

    /**
     * Reads the same field as getOnItemClick.
     */
    @Nullable
    public final OnItemSelectedListener getSizeListener() {
        return this.itemListener;
    }

    /**
     * Writes the same field as setOnItemClick, so whichever setter runs last wins.
     */
    public final void setSizeListener(@Nullable OnItemSelectedListener listener) {
        this.itemListener = listener;
    }

    /** Told when a selection would go over the tracker's capacity. */
    public final OnLimitReachedListener getOnLimitReached() {
        return this.limitListener;
    }

    public final void setOnLimitReached(OnLimitReachedListener listener) {
        this.limitListener = listener;
    }

    /** The rows of the groups, for the grid's span lookup. */
    public final SelectionGroupList getListener() {
        return this.rows;
    }
}
