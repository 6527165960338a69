/*
 * Runs a suspendable step for MainFragment: it asks the fragment's permissionHelper to request
 * permissions against the host activity, waits for the answer, and navigates through
 * AppStateHolder when the answer is true. The label field records how far the step has gone, so
 * invokeSuspend can be entered again after suspending and go straight to the result check. create
 * builds a fresh copy bound to the same fragment, and invoke chains create with a first
 * invokeSuspend call.
 */
package app.detail;

import androidx.fragment.app.FragmentActivity;

import app.attest.AttestationHelper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.permission.PermissionDialogFragment;

import com.priratec.recovery.valuesper.R;

import kotlin.coroutines.Continuation;
import app.state.AppStateHolder;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PermissionRequestAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 means not started, 1 means the permission request was issued and its answer
     * is awaited; any other value makes invokeSuspend throw.
     */
    public int label;
    public final MainFragment this$0;

    public PermissionRequestAction(MainFragment mainFragment, Continuation<? super PermissionRequestAction> continuation2) {
        super(2, (Continuation) continuation2);
        this.this$0 = mainFragment;
    }

    @Override // app.coroutines2.ContinuationBase
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new PermissionRequestAction(this.this$0, (Continuation) continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PermissionRequestAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines2.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        // A suspending callee returns this marker when it has not finished yet, and passing it
        // back up tells the caller to wait for a later resume.
        CoroutineSingletons optString = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        MainFragment mainFragment = this.this$0;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            // On resume, obj holds the answer or a failure, and throwOnFailure rethrows a failure
            // so the Boolean cast below only sees a real value.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            PermissionDialogFragment permissionDialogFragment = mainFragment.permissionHelper;
            FragmentActivity fragmentActivityRequireActivity = mainFragment.requireActivity();
            // Set before the call because the callee may resume this object later, and that
            // re-entry relies on label 1 to skip the request.
            this.label = 1;
            obj = permissionDialogFragment.requestPermissions(fragmentActivityRequireActivity, this);
            if (obj == optString) {
                return optString;
            }
        }
        // navigate only when the request was granted
        if (((Boolean) obj).booleanValue()) {
            AppStateHolder.of(mainFragment).navigate(R.id.o0);
        }
        return Unit.INSTANCE;
    }
}
