package app.recovery.list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import app.filesharing.MediaGroup;
import CaldeRel.CollapsedKeys;
import CaldeRel.ResolvedPosition;
import CaldeRel.SelectionGroupList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Diff callback for grouped lists: each flat position is resolved
 * to a group index and a child index within that group.
 */
public final class MultiItemDiffCallback extends DiffUtil.Callback {

	@NonNull public final List<MediaGroup> newList;
	@NonNull public final ArrayList oldList;

	// Map flat positions to group and child indices.
	public final SelectionGroupList newHelper;
	public final SelectionGroupList oldHelper;

	public MultiItemDiffCallback( @NonNull ArrayList oldItems, @NonNull List newItems, @Nullable CollapsedKeys keyFilter) {
		// The old list is copied; the new list is used as given.
		this.oldList = new ArrayList(oldItems);
		this.newList = newItems;
		this.oldHelper = new SelectionGroupList(oldList);
		this.newHelper = new SelectionGroupList(newItems);
		this.oldHelper.keyFilter = keyFilter;
		this.newHelper.keyFilter = keyFilter;
	}

	@Override
	public final int getOldListSize() {
		return oldHelper.getItemCount();
	}

	@Override
	public final int getNewListSize() {
		return newHelper.getItemCount();
	}

	@Override
	public final boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
		return true;
	}

	@Override
	public final boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
		ResolvedPosition oldRp = oldHelper.resolvePosition(oldItemPosition);
		ResolvedPosition newRp = newHelper.resolvePosition(newItemPosition);

		// A negative group index means there is no group.
		MediaGroup oldAG = (oldRp.groupIndex < 0) ? null : (MediaGroup) oldList.get(oldRp.groupIndex);
		MediaGroup newAG = (newRp.groupIndex < 0) ? null : newList.get(newRp.groupIndex);

		int oldAGI = oldRp.childIndex;
		int newAGI = newRp.childIndex;

		boolean areBothAG = oldAGI < 0 && newAGI < 0;
		boolean areBothVar = oldAG != null && newAG != null;

		// Both positions are group rows: compare the groups.
		if (areBothAG) {
			return Objects.equals(oldAG, newAG);
		}

		if (!areBothVar) {
			return false;
		}

		if (!Objects.equals(oldAG.key, newAG.key)) {
			return false;
		}

		return Objects.equals(oldAG.getItem(oldAGI), newAG.getItem(newAGI));
	}
}
