package app.braleria.ui;

import com.priratec.recovery.valuesper.ui.shotscreen.ShotScreenActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.attest.CommonText;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.logging.LogBuffer;
import kotlin.ResultKt;
import app.scanmodels.PhotoCallback;
import calsaRel.LayoutHelper;
import sdk.config.DialogResult;

public final class TipsLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileScanViewModel viewModel;
    public final ShotScreenActivity activity;

    public TipsLoadJob(FileScanViewModel model, ShotScreenActivity host, Continuation completion) {
        super(2, completion);
        this.viewModel = model;
        this.activity = host;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TipsLoadJob(this.viewModel, this.activity, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((TipsLoadJob) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        List logger;

        switch (this.stage) {
            case 0:
                ResultKt.throwOnFailure($result);

                // Avoid repeated loads
                if (this.viewModel.loadStarted) return Unit.INSTANCE;

                this.viewModel.loadStarted = true;

                // Choose tip text based on the group mode
                final String title;
                final String tipText;

                if (this.viewModel.groupMode == PhotoCallback.FLAT) {
                    title = CommonText.decode("");
                    tipText = CommonText.decode("");
                } else {
                    title = CommonText.decode("");
                    tipText = CommonText.decode("");
                }

                // Log
                LogBuffer log = new LogBuffer();
                log.append(tipText);
                logger = log.lines;
                this.viewModel.logger.report(CommonText.decode(""), logger);

                // Show dialog
                this.pendingList = logger;
                this.stage = 1;

                $result = LayoutHelper.awaitConfirmDefault(this.viewModel.tipProvider, this.activity, title, this);
                if ($result == suspended) return suspended;

                break;

            case 1:
                // Resumed after the dialog
                logger = (List) this.pendingList;
                ResultKt.throwOnFailure($result);

                break;

            default:
                throw new IllegalStateException(CommonText.decode(""));
        }

        DialogResult result = (DialogResult) $result;
        this.viewModel.tipState.setValue(result);

        if (result != null) {
            this.viewModel.logger.report(CommonText.decode(""), logger);
        }

        return Unit.INSTANCE;
    }

    public List pendingList;
    public int stage;
}
