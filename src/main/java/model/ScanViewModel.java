package model;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

import sdk.config.AnalyticsTracker;
import sdk.config.DialogResult;
import sdk.config.DialogState;

import emptystate.EmptyResult;

public final class ScanViewModel {
    @NotNull
    public final AnalyticsTracker repository;

    @NotNull
    public final DialogState cacheStore;

    @NotNull
    public final MutableLiveData<DialogResult> scanState;

    @NotNull
    public final MutableLiveData<DialogResult> scanStateLive;

    @NotNull
    public final kotlinx.coroutines.CoroutineScope scope;

    public ScanViewModel(@NotNull AnalyticsTracker repository, @NotNull DialogState cacheStore) {
        this.repository = repository;
        this.cacheStore = cacheStore;
        this.scanState = (MutableLiveData) (new MutableLiveData((Object) (new EmptyResult())));
        this.scanStateLive = this.scanState;
        // Reads the dispatcher holder so it is initialized before the scope is created.
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    }

    /** The start's name for {@link #preload}, when its own ad has been shown. */
    public final void load(@NotNull android.app.Activity activity) {
        preload(activity);
    }

    /** Loads the language screen's native ad ahead (MainActivity, on a first start) into scanState. */
    public final void preload(@NotNull android.app.Activity activity) {
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ScanLaunchAction(this, activity, null));
    }

}
