/*
 * Runs a confirmation step for the gallery. It builds a one-entry LogBuffer, reports an event with
 * the buffer's lines through the repository, and then suspends in LayoutHelper.awaitConfirm until
 * that call yields a result. The lambda it passes along reports another event with the same lines
 * whenever LayoutHelper calls it. The returned value is cast to DialogResult and stored in
 * itemsState, which passes the outcome to that state's observers.
 */
package app.dispatch2;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.attest.AttestationHelper;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import calsaRel.LayoutHelper;
import app.logging.LogBuffer;
import sdk.config.DialogResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowShareOptionsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;
    public int label;
    public final GalleryViewModel viewModel;

    public ShowShareOptionsCoroutine(GalleryViewModel galleryViewModel, FragmentActivity fragmentActivity, Continuation continuation) {
        super(2, continuation);
        this.viewModel = galleryViewModel;
        this.activity = fragmentActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return (Continuation) new ShowShareOptionsCoroutine(this.viewModel, this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowShareOptionsCoroutine showShareOptionsCoroutine = (ShowShareOptionsCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return showShareOptionsCoroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        GalleryViewModel galleryViewModel = this.viewModel;
        if (i != 0) {
            if (i != 1) {
                // Only labels 0 and 1 are valid; any other value means the coroutine was resumed
                // in a state it never entered.
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            LogBuffer logBuffer = new LogBuffer();
            logBuffer.append(AttestationHelper.decode(""));
            // Both logEvent calls, including the one in the lambda, receive this same list object.
            ArrayList arrayList = logBuffer.lines;
            galleryViewModel.repository.logEvent(AttestationHelper.decode(""), arrayList);
            // label is set before awaiting, so a resumed call goes straight to storing the result.
            this.label = 1;
            obj = LayoutHelper.awaitConfirm(galleryViewModel.config, this.activity, AttestationHelper.decode(""), () -> { galleryViewModel.repository.logEvent(AttestationHelper.decode(""), arrayList); return Unit.INSTANCE; }, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // obj here is either the direct return of awaitConfirm or the value delivered on
        // resumption; a value that is not a DialogResult throws ClassCastException.
        galleryViewModel.itemsState.setValue((DialogResult) obj);
        return Unit.INSTANCE;
    }
}
