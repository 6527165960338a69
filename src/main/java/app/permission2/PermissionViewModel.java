/*
 * Holds the state shared by the permission coroutines: the scope, config and tracker they use,
 * LiveData for results, dialog, state, items and count, and the flags and ViewStates the lambdas
 * read and write. RequestPermissionLambda sets permissionState and isBusy, RequestAndThenLambda
 * stores pendingResult, and DismissDialogLambda polls and resets rationaleState. Each LiveData is
 * exposed twice, once typed and once raw, with both fields pointing at the same instance.
 */
package app.permission2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.attest.CommonText.AttestationService;
import app.background2.CacheHolder;
import app.logging.LogBuffer;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sdk.config.AnalyticsTracker;
import sdk.config.ChoiceListener;
import sdk.config.DialogResult;
import sdk.config.DialogState;
import share.model.ShareContent;

public final class PermissionViewModel extends ViewModel {

    @NotNull public final CacheHolder scope;

    @NotNull public final DialogState config;

    @NotNull public final AnalyticsTracker logger;

    /**
     * Typed backing field; results refers to the same object, so a value set through either is
     * seen by observers of both.
     */
    @NotNull public final MutableLiveData<DialogResult> resultsLiveData;

    public @NotNull final MutableLiveData results;

    @NotNull public final MutableLiveData<DialogResult> dialogLiveData;

    public @NotNull final MutableLiveData dialog;

    @NotNull public final MutableLiveData<DialogResult> stateLiveData;

    public @NotNull final MutableLiveData state;

    /**
     * Starts as an empty list rather than null, so the first value observers see is an empty list.
     */
    @NotNull public final MutableLiveData<List<ShareContent>> itemsLiveData;

    public @NotNull final MutableLiveData<List<ShareContent>> items;

    /**
     * Starts at 0 rather than null.
     */
    @NotNull public final MutableLiveData<Integer> countLiveData;

    public @NotNull final MutableLiveData count;

    @NotNull public ViewState permissionState;

    @NotNull public ViewState rationaleState;

    public boolean isRequesting;

    /**
     * Set while RequestPermissionLambda awaits its result, which makes further launches return at
     * once.
     */
    public boolean isBusy;

    /**
     * Last ChoiceListener stored by RequestAndThenLambda; null when the awaited result was null.
     */
    @Nullable public ChoiceListener pendingResult;

    public final LogBuffer logBuilder;

    public PermissionViewModel(@NotNull final CacheHolder scope, @NotNull final DialogState config, @NotNull final AnalyticsTracker logger) {

        this.scope = scope;

        this.config = config;

        this.logger = logger;

        this.resultsLiveData = new MutableLiveData<>();

        this.results = resultsLiveData;

        this.dialogLiveData = new MutableLiveData<>();

        this.dialog = dialogLiveData;

        this.stateLiveData = new MutableLiveData<>();

        this.state = stateLiveData;

        this.itemsLiveData = new MutableLiveData<>(kotlin.collections.EmptyList.INSTANCE);

        this.items = itemsLiveData;

        this.countLiveData = new MutableLiveData<>(0);

        this.count = countLiveData;

        // Both ViewStates start from the one-argument constructor; the lambdas later replace them
        // with new two-argument instances instead of changing them in place.
        this.permissionState = new ViewState(0);

        this.rationaleState = new ViewState(0);

        LogBuffer buffer = new LogBuffer();
        buffer.append(AttestationService.decode(""));
        this.logBuilder = buffer;
    }
}
