/*
 * Acts as a one-argument callback whose behaviour is picked by kind: kind 0 fills a photo list and
 * toggles its empty placeholder, kind 1 applies a new selection filter to a file list, kinds 2 and
 * 3 write bidding or log-event rows through a given database connection, and any other kind shows
 * or clears a native ad. Host and owner are cast to the types each kind expects, and every branch
 * returns Unit.
 */
package app.dispatch2;

import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import bidding.BidRecord;
import database.SqlConnection;
import detail.FileListController;
import app.detail.RecoverFileListFragment;
import app.filter.Filter;
import filter.SelectionFilter;
import ads.loading.AdLoadingFragment;
import ads.loading.AdLoadingFragment.AdDismissCallback;
import nativead.NativeAdRenderer;
import app.recovery.list.SelectablePhotoAdapter;
import placement.AdPlacement;
import kotlin.reflect.KProperty;
import sdk.config.DialogResult;
import ad.bidding.store.BiddingDao;
import ad.bidding.store.LogEventDao;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateAction implements Function1 {
    public final int kind;
    public final Object host;
    public final Object owner;

    public UpdateAction(int type, Object hostObject, Object ownerObject) {
        kind = type;
        host = hostObject;
        owner = ownerObject;
    }

    @Override
    public final Object invoke(Object p0) {
        Object owner = this.owner;
        Object host = this.host;
        switch (kind) {
            case 0: {
                List list = (List) p0;
                KProperty<Object>[] properties = PhotoListFragment.properties;
                ((SelectablePhotoAdapter) host).submitItems(list);
                // Visibility 0 (View.VISIBLE) shows the icon and label, while 8 (View.GONE) hides
                // them and frees their layout space, so a list of one or more items shows no
                // placeholder.
                boolean empty = list.isEmpty();
                PhotoListFragment fragment = (PhotoListFragment) owner;
                // Show the empty placeholder only when there is nothing to list
                if (empty) {
                    fragment.getBinding().emptyIcon.setVisibility(0);
                    fragment.getBinding().emptyLabel.setVisibility(0);
                } else {
                    fragment.getBinding().emptyIcon.setVisibility(8);
                    fragment.getBinding().emptyLabel.setVisibility(8);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) p0;
                KProperty<Object>[] properties = RecoverFileListFragment.properties;
                Filter filter = (Filter) host;
                ((SelectionFilter) filter).selected = list;
                RecoverFileListFragment fragment = (RecoverFileListFragment) owner;
                FileListController controller = fragment.getController();
                SelectablePhotoAdapter adapter = controller.adapter;
                // The controller may have no adapter yet, in which case nothing is detached before
                // the filter is applied.
                if (adapter != null) {
                    controller.adapters.detach(adapter);
                }
                fragment.getController().applyFilter(filter);
                return Unit.INSTANCE;
            }
            case 2: {
                SqlConnection connection = (SqlConnection) p0;
                ((BiddingDao) host).insertAdapter
                        .insert(connection, (BidRecord) owner);
                return Unit.INSTANCE;
            }
            case 3: {
                SqlConnection connection = (SqlConnection) p0;
                ((LogEventDao) host).insertAdapter.insertAll(connection, (ArrayList) owner);
                return Unit.INSTANCE;
            }
            default: {
                DialogResult result = (DialogResult) p0;
                KProperty<Object>[] properties = AdLoadingFragment.properties;
                AdLoadingFragment fragment = (AdLoadingFragment) host;
                // A null result means there is no ad to show, so the container is emptied instead
                // of rendered.
                if (result != null) {
                    LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                    FrameLayout layout = fragment.getBinding().adContainer;
                    AdDismissCallback callback = new AdDismissCallback(fragment);
                    NativeAdRenderer.show(result, viewLifecycleOwner, layout, (AdPlacement) owner, callback);
                } else {
                    NativeAdRenderer.clear(fragment.getBinding().adContainer);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
