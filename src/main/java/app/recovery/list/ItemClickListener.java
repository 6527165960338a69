package app.recovery.list;

import android.view.View;

import app.binding.DetailBinding;
import app.filesharing.LanguageItem;
import app.filesharing.MediaGroup;

/**
 * Handles the click on an individual item in the list: passes it to the
 * adapter's listener if one is set, otherwise toggles its selection.
 */
public final class ItemClickListener implements View.OnClickListener {
	public final MediaGroup section;
	public final DetailBinding holder;
	public final LanguageItem item;
	public final SelectablePhotoAdapter owner;

	public ItemClickListener(final SelectablePhotoAdapter adapter, LanguageItem item, final DetailBinding holder, MediaGroup section) {
		this.owner = adapter;
		this.item = item;
		this.holder = holder;
		this.section = section;
	}

	@Override
	public final void onClick(final View view) {
		SelectablePhotoAdapter.OnItemSelectedListener listener
				= owner.itemListener;

		if (listener != null) {
			listener.onItemSelected(item);
			return;
		}

		owner.toggleSelection(holder.leftIcon, section, item);
	}
}
