package app.permission2;

import androidx.lifecycle.OBjadZ_2;
import androidx.lifecycle.zz57zF4z2cBA3YUleGr_2;

import app.attest.AttestationService;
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

public final class PermissionViewModel extends OBjadZ_2 {

    @NotNull public final CacheHolder scope;

    @NotNull public final DialogState config;

    @NotNull public final AnalyticsTracker logger;

    @NotNull public final zz57zF4z2cBA3YUleGr_2<DialogResult> resultsLiveData;

    public @NotNull final zz57zF4z2cBA3YUleGr_2 results;

    @NotNull public final zz57zF4z2cBA3YUleGr_2<DialogResult> dialogLiveData;

    public @NotNull final zz57zF4z2cBA3YUleGr_2 dialog;

    @NotNull public final zz57zF4z2cBA3YUleGr_2<DialogResult> stateLiveData;

    public @NotNull final zz57zF4z2cBA3YUleGr_2 state;

    @NotNull public final zz57zF4z2cBA3YUleGr_2<List<ShareContent>> itemsLiveData;

    public @NotNull final zz57zF4z2cBA3YUleGr_2 items;

    @NotNull public final zz57zF4z2cBA3YUleGr_2<Integer> countLiveData;

    public @NotNull final zz57zF4z2cBA3YUleGr_2 count;

    @NotNull public ViewState permissionState;

    @NotNull public ViewState rationaleState;

    public boolean isRequesting;

    public boolean isBusy;

    @Nullable public ChoiceListener pendingResult;

    public final LogBuffer logBuilder;

    public PermissionViewModel(@NotNull final CacheHolder scope, @NotNull final DialogState config, @NotNull final AnalyticsTracker logger) {

        this.scope = scope;

        this.config = config;

        this.logger = logger;

        this.resultsLiveData = new zz57zF4z2cBA3YUleGr_2<>();

        this.results = resultsLiveData;

        this.dialogLiveData = new zz57zF4z2cBA3YUleGr_2<>();

        this.dialog = dialogLiveData;

        this.stateLiveData = new zz57zF4z2cBA3YUleGr_2<>();

        this.state = stateLiveData;

        this.itemsLiveData = new zz57zF4z2cBA3YUleGr_2<>(kotlin.collections.zz57zF4z2cBA3YUleGr_2.L);

        this.items = itemsLiveData;

        this.countLiveData = new zz57zF4z2cBA3YUleGr_2<>(0);

        this.count = countLiveData;

        this.permissionState = new ViewState(0);

        this.rationaleState = new ViewState(0);

        LogBuffer buffer = new LogBuffer();
        buffer.append(AttestationService.decode(""));
        this.logBuilder = buffer;
    }
}
