/*
 * One click listener serves four kinds of view, choosing its behaviour from the integer id given
 * at construction and casting its two stored objects to the types that branch expects. Id 0 logs
 * an event, navigates and launches a loading coroutine on the scan view model. Id 1 starts an
 * activity from an intent built for one photo. Id 2 forwards a selected entry's value to an
 * adapter callback. Any other id stores the tapped photo on the host's view model and navigates.
 */
package app.dispatch2;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import ads.loading.FileListAdapter;
import ads.loading.ListEntry;
import app.attest.AttestationHelper;
import app.detail.PhotoClickListener;
import app.detail.PhotoListFragment;
import app.detail.ResultDetailFragment;
import app.filesharing.PhotoIntentBuilder;
import app.filesharing.PhotoItem;
import app.recovery.list.PhotoListAdapter;
import com.priratec.recovery.valuesper.R;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import sdk.config.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0, 1 and 2 are explicit cases and every other value falls into
     * the photo-list default branch.
     */
    public final int id;
    /**
     * The host object for the branch: a fragment for ids 0 and 1, an adapter otherwise.
     */
    public final Object element;
    /**
     * The payload for the branch: an event list, a photo item, a selected entry or a view holder,
     * matching element.
     */
    public final Object element0;

    public ClickHandler(int id, Object element, Object element0) {
        this.id = id;
        this.element = element;
        this.element0 = element0;
    }

    @Override
    public final void onClick(View view) {
        Object element0 = this.element0;
        Object element = this.element;
        switch (this.id) {
            case 0: {
                // If the id does not match the objects passed in, these casts throw
                // ClassCastException when the view is clicked.
                PhotoDetailFragment fragment = (PhotoDetailFragment) element;
                ((AnalyticsTracker) ((Lazy) fragment.trackerDelegate).getValue())
                        .track(AttestationHelper.decode(""), (ArrayList) element0);
                NavHostFragment.findNavController(fragment).navigate(R.id.bj);
                Object viewModelDelegate = fragment.viewModelDelegate;
                ((MediaScanViewModel) ((Lazy) viewModelDelegate).getValue()).loading = true;
                MediaScanViewModel viewModel = (MediaScanViewModel) ((Lazy) viewModelDelegate).getValue();
                viewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new LoadingTaskCoroutine(viewModel, null));
                return;
            }
            case 1: {
                // The intent builder takes a list, so the single photo is wrapped in a one-element
                // list.
                List list = CollectionsKt.listOf((PhotoItem) element0);
                Fragment fragment = (ResultDetailFragment) element;
                fragment.getClass();
                // startActivity can throw, for example when no activity resolves the intent; the
                // exception is printed and the click has no other effect.
                try {
                    fragment.startActivity(PhotoIntentBuilder.buildIntent(fragment.requireContext(), list));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                ((FileListAdapter) element).onItemClick.invoke(((ListEntry.Selected) element0).value);
                return;
            }
            default: {
                PhotoListAdapter adapter = (PhotoListAdapter) element;
                PhotoClickListener listener = adapter.listener;
                // With no listener attached the click is ignored.
                if (listener != null) {
                    // getLayoutPosition is the holder's current position in the layout and indexes
                    // directly into the adapter's items list.
                    PhotoItem photoItem = (PhotoItem) adapter.items.get(((PhotoListAdapter.PhotoViewHolder) element0)
                            .getLayoutPosition());
                    PhotoListFragment host = (PhotoListFragment) listener.host;
                    // The selection is stored on the view model before navigating, so the
                    // destination can read it.
                    host.getViewModel().selectedPhoto = photoItem;
                    NavHostFragment.findNavController(host).navigate(R.id.nw);
                }
                return;
            }
        }
    }
}
