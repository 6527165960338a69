/*
 * Holds an analytics tracker, a dialog state and one live result value that starts idle, exposed
 * under three field names that all point to the same MutableLiveData.
 */
package app.dispatch2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sdk.config.AnalyticsTracker;
import sdk.config.ChoiceListener;
import sdk.config.DialogResult;
import sdk.config.DialogState;
import states.IdleResult;

public final class GalleryViewModel extends ViewModel {
    @NotNull
    public final AnalyticsTracker repository;
    @NotNull
    public final DialogState config;

    @NotNull
    public final MutableLiveData<DialogResult> itemsState;
    @NotNull
    public final MutableLiveData items;

    /** The results screen's native ad (the same live state, under the name the screen observes). */
    @NotNull
    public final MutableLiveData<DialogResult> _deferredMap;

    @Nullable
    public ChoiceListener selectedItem;

    public GalleryViewModel(@NotNull AnalyticsTracker tracker, @NotNull DialogState state) {
        repository = tracker;
        config = state;

        // Posting to any of the three fields updates every observer, because items and
        // _deferredMap are assigned this same instance.
        itemsState = new MutableLiveData<>(new IdleResult());
        items = itemsState;
        _deferredMap = itemsState;
    }
}
