/*
 * Dispatches a media item click by kind: kind 0 logs an analytics event with the payload list and
 * opens the item from a media group fragment, and any other kind passes the clicked image, its
 * group and the item to a selectable photo adapter.
 */
package app.dispatch2;

import android.view.View;
import android.widget.ImageView;

import gallery.MediaActions;
import app.filesharing.MediaGroup;
import gallery.MediaItem;
import kotlin.Lazy;
import app.recovery.list.SelectablePhotoAdapter;
import kotlin.reflect.KProperty;
import sdk.config.AnalyticsTracker;
import text.Strings;

import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object viewModel;
    public final Object payload;
    public final MediaItem item;

    /**
     * Parameters map to fields by position, not by name: holder becomes viewModel and listener
     * becomes payload.
     */
    public ItemClickListener(Object holder, Object listener, MediaItem dataItem, int type) {
        kind = type;
        viewModel = holder;
        payload = listener;
        item = dataItem;
    }

    @Override
    public final void onClick(View view) {
        MediaItem item = this.item;
        Object payload = this.payload;
        Object viewModel = this.viewModel;
        switch (kind) {
            case 0: {
                KProperty<Object>[] properties = MediaGroupFragment.properties;
                MediaGroupFragment fragment = (MediaGroupFragment) viewModel;
                ((AnalyticsTracker) ((Lazy) fragment.tracker)
                        .getValue()).logEvent(Strings.decode(""), (ArrayList) payload);
                MediaActions.open(fragment, item);
                return;
            }
            default: {
                SelectablePhotoAdapter adapter = (SelectablePhotoAdapter) viewModel;
                // The clicked view must be an ImageView, otherwise this cast throws.
                adapter.onImageClicked((ImageView) view, (MediaGroup) payload, item);
                return;
            }
        }
    }
}
