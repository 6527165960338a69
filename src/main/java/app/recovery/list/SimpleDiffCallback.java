/*
 * Lets DiffUtil compare two flat lists by position, treating two items as the same when
 * Objects.equals holds for the LanguageItem at each index.
 */
package app.recovery.list;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.filesharing.LanguageItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

// Compares two flat lists of LanguageItem items.
public final class SimpleDiffCallback extends DiffUtil.Callback {

	@NonNull public final ArrayList oldItems;
	@NonNull public final List<LanguageItem> newItems;

	public SimpleDiffCallback( @NonNull ArrayList oldItems, @NonNull List newItems) {
		// Both lists are kept by reference, not copied, so they must not change while DiffUtil
		// runs.
		this.oldItems = oldItems;
		this.newItems = newItems;
	}

	@Override
	public final boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
		return true;
	}

	@Override
	public final boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
		// Compares each item to the corresponding item in the new list.
		LanguageItem oldValue = (LanguageItem) oldItems.get(oldItemPosition);
		// Both casts throw ClassCastException if a list holds anything other than a LanguageItem,
		// and two null entries count as the same.
		LanguageItem newValue = (LanguageItem) newItems.get(newItemPosition);
		return Objects.equals(oldValue, newValue);
	}

	@Override
	public final int getOldListSize() {
		return oldItems.size();
	}

	@Override
	public final int getNewListSize() {
		return newItems.size();
	}
}
