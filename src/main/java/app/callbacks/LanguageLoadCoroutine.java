/*
 * Logs a mode-dependent message for a RecoveryStateViewModel, asks for confirmation through
 * LayoutHelper.awaitConfirm, and posts the resulting DialogResult with the logged lines to
 * resultLiveData. The mode's ordinal chooses both the logged text and the dialog text, and ordinal
 * 0 shares the default branch with any ordinal above 3. The only suspension point is awaitConfirm.
 * savedList carries the log lines across that suspension so that state 1 can build the same pair
 * that the non-suspending path builds.
 */
package app.callbacks;

import app.attest.AttestationHelper;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.home.LanguageMode;
import app.logging.LogBuffer;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import calsaRel.LayoutHelper;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sdk.config.DialogResult;

public final class LanguageLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;
    public final LanguageMode mode;
    /**
     * Written only in state 0, just before suspending, and read back in state 1; it holds the same
     * list object that was logged.
     */
    public List savedList;
    /**
     * 0 before the dialog, 1 after it; any other value throws IllegalStateException.
     */
    public int label;
    public final RecoveryStateViewModel viewModel;

    public LanguageLoadCoroutine(LanguageMode languageMode, RecoveryStateViewModel recoveryStateViewModel, FragmentActivity fragmentActivity, Continuation continuation2) {
        super(2, continuation2);
        this.mode = languageMode;
        this.viewModel = recoveryStateViewModel;
        this.activity = fragmentActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation) new LanguageLoadCoroutine(this.mode, this.viewModel, this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LanguageLoadCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        List list;
        String decode;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // A new buffer is made on each run; its lines list is the one object passed to
                // logEvent, wrapped in ListUpdateTask and finally posted.
                LogBuffer logBuffer = new LogBuffer();
                switch (this.mode.ordinal()) {
                    case 1:
                        decode = AttestationHelper.decode("");
                        break;
                    case 2:
                        decode = AttestationHelper.decode("");
                        break;
                    case 3:
                        decode = AttestationHelper.decode("");
                        break;
                    default:
                        decode = AttestationHelper.decode("");
                        break;
                }
                logBuffer.append(decode);
                List list2 = logBuffer.lines;
                this.viewModel.repository.logEvent(AttestationHelper.decode(""), list2);
                switch (this.mode.ordinal()) {
                    case 1:
                        decode = AttestationHelper.decode("");
                        break;
                    case 2:
                        decode = AttestationHelper.decode("");
                        break;
                    case 3:
                        decode = AttestationHelper.decode("");
                        break;
                    default:
                        decode = AttestationHelper.decode("");
                        break;
                }
                String str = decode;
                // The cast requires LogBuffer.lines to be an ArrayList at runtime; any other List
                // type fails here with ClassCastException.
                ListUpdateTask task = new ListUpdateTask(this.viewModel, (java.util.ArrayList) list2, 0);
                this.savedList = list2;
                // Set before the call, so a resume after suspension enters case 1 instead of
                // logging a second time.
                this.label = 1;
                // This coroutine is passed as the continuation; if awaitConfirm suspends, its
                // result comes back through invokeSuspend with label 1.
                Object confirmResult = LayoutHelper.awaitConfirm(this.viewModel.prefs, this.activity, str, task, this);
                if (confirmResult == suspended) {
                    return suspended;
                }
                // Non-suspending path: the confirm result is used directly, with no re-entry.
                list = list2;
                obj = confirmResult;
                break;
            case 1:
                // The list is restored before throwOnFailure, so a failed dialog result throws and
                // nothing is posted.
                list = this.savedList;
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(AttestationHelper.decode(""));
        }
        // The awaited value must be a DialogResult or null; anything else throws
        // ClassCastException.
        DialogResult dialogResult = (DialogResult) obj;
        // postValue can be called from any thread, and LiveData delivers the pair on the main
        // thread.
        this.viewModel.resultLiveData.postValue(new Pair(dialogResult, list));
        return Unit.INSTANCE;
    }
}
