/*
 * Dispatches one click to one of three actions, chosen by the functions code fixed at
 * construction. host, subject and item are stored as plain Objects and cast only at click time, so
 * each code needs arguments of the types its case expects, or the click throws ClassCastException.
 * Code 0 opens the options dialog for one item, code 1 moves the single selection in an
 * ImageAdapter, and any other code toggles an item in a SelectablePhotoAdapter.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;

import app.attest.CommonText;
import app.filesharing.LanguageItem;
import app.filesharing.MediaGroup;
import app.model.ListEntry;
import app.recovery.list.SelectablePhotoAdapter;
import model.ImageAdapter;
import com.priratec.recovery.valuesper.ui.language.UiActionLambda;
import sdk.config.AnalyticsTracker;

import java.util.ArrayList;

/**
 * Click listener shared by several screens; {@code functions} selects which action runs.
 */
public final class ItemClickListener implements View.OnClickListener { public final int functions; public final Object host; public final Object subject; public final Object item; public ItemClickListener(Object host, int functions, Object subject, Object item) { this.functions=functions; this.host=host; this.subject=subject; this.item=item;}
	@Override
    public final void onClick(View target) {
		Object entry = this.item; Object subject = this.subject; Object host = this.host;
switch (this.functions) {
            // Stores subject as a list in the host view model under a CommonText key, then opens
            // OptionsDialogFragment in the fragment's child fragment manager with a one-item
            // selection holding entry.
            case 0: { PhotoDetailFragment fragment = (PhotoDetailFragment) host; Object value = fragment.getHostViewModel(); ((AnalyticsTracker)value).putList(CommonText.decode(""), (ArrayList)subject); java.util.ArrayList selection = new java.util.ArrayList(); selection.add((LanguageItem)entry); OptionsDialogFragment dialog = new OptionsDialogFragment(); dialog.setListener(new OptionsDialogCallback(fragment, selection)); dialog.show(fragment.getChildFragmentManager(), CommonText.decode(""));return; }

// Both the old and new rows are redrawn so the highlight moves; for example, with row 2 selected,
// a click on row 5 sets selectedPosition to 5 and refreshes rows 2 and 5. The click listener is
// skipped when it is null.
case 1: { ImageAdapter adapter = (ImageAdapter) host; int previousPosition = adapter.selectedPosition; adapter.selectedPosition = ((ImageAdapter.ImageViewHolder)subject).getAdapterPosition(); adapter.notifyItemChanged(previousPosition); adapter.notifyItemChanged(adapter.selectedPosition); UiActionLambda clickListener = adapter.clickListener; if (clickListener != null) { clickListener.invoke((ListEntry)entry); } return; }

// Here the clicked view itself is passed along with the group and item, so the adapter can update
// that ImageView directly.
default: { SelectablePhotoAdapter photoAdapter = (SelectablePhotoAdapter) host; photoAdapter.toggleSelection((ImageView)target, (MediaGroup)subject, (LanguageItem)entry); return; }
}
	}
}
