/*
 * Routes a click to one of four handlers picked by the action code given at construction, casting
 * the stored target and data to the types that code expects: a recovery-result fragment, an entry
 * adapter callback, a file-sharing preview fragment, or, for every other code, an item adapter
 * that receives the list item's value.
 */
package app.dispatch2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import entries.EntryAdapter;
import files.FileEntry;
import files.FileItem;
import loading.ItemAdapter;
import loading.ListItems;
import preview.FilePreviewFragment;
import kotlin.reflect.KProperty;
import results.ResultItem;
import text.Strings;

import java.io.File;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object data;

    public ActionClickListener(int actionType, Object callbackTarget, Object clickData) {
        action = actionType;
        target = callbackTarget;
        data = clickData;
    }

    @Override
    public final void onClick(View view) {
        Object data = this.data;
        Object target = this.target;
        switch (action) {
            case 0: {
                KProperty<Object>[] properties = RecoveryResultFragment.properties;
                ((RecoveryResultFragment) target).onItemClicked((ResultItem) data);
                return;
            }
            case 1: {
                ((EntryAdapter) target).onEntryClick.invoke((FileEntry) data);
                return;
            }
            case 2: {
                FileItem file = (FileItem) data;
                KProperty<Object>[] properties = FilePreviewFragment.properties;
                FilePreviewFragment fragment = (FilePreviewFragment) target;
                // The share event is logged before the try, so it is recorded even when sharing
                // then fails.
                fragment.getTracker().logEvent(fragment.getSettings().events.shareFile, null);
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // provider's configured paths, and the catch below absorbs that.
                try {
                    // Share the file through the app's FileProvider
                    Uri uriForFile = FileProvider.getUriForFile(fragment.requireContext(),
                            fragment.requireContext().getPackageName() + Strings.decode(""),
                            new File(file.path));
                    Intent intent = new Intent(Strings.decode(""));
                    intent.setType(Strings.decode(""));
                    intent.putExtra(Strings.decode(""), uriForFile);
                    // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, so the app picked in
                    // the chooser can read the content URI.
                    intent.addFlags(1);
                    fragment.startActivity(Intent.createChooser(intent, null));
                } catch (Exception e) {
                    // Errors are only printed, so the user gets no chooser and no message.
                    e.printStackTrace();
                }
                return;
            }
            default: {
                ((ItemAdapter) target).onItemClick.invoke(((ListItems.Item) data).value);
                return;
            }
        }
    }
}
