/*
 * Holds the state the guide screen shares with its coroutines. This includes the analytics tracker
 * and the dialog source they call, and a LiveData of DialogResult that starts as EmptyResult. It
 * also holds pendingAction, which starts unsuccessful with no dialog until ConsentCheckCoroutine
 * replaces it.
 */
package AlriTix;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import emptystate.EmptyResult;
import sdk.config.AnalyticsTracker;
import sdk.config.DialogResult;
import sdk.config.DialogState;

import org.jetbrains.annotations.NotNull;

public final class GuideViewModel extends ViewModel {
    @NotNull
    public final AnalyticsTracker repository;
    @NotNull
    public final DialogState stateSource;
    @NotNull
    public final MutableLiveData<DialogResult> liveState;
    /**
     * Same object as liveState, so observers of this field see every value posted there.
     */
    @NotNull
    public final MutableLiveData<DialogResult> liveStateView;
    @NotNull
    public LoadResult pendingAction;

    public GuideViewModel(@NotNull AnalyticsTracker analyticsTracker, @NotNull DialogState dialogState) {
        this.repository = analyticsTracker;
        this.stateSource = dialogState;
        this.liveState = new MutableLiveData<>(new EmptyResult());
        this.liveStateView = this.liveState;
        this.pendingAction = new LoadResult(null, false);
    }
}
