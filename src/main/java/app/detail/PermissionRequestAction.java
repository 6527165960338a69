package app.detail;

import androidx.fragment.app.FragmentActivity;

import app.attest.AttestationHelper;
import app.coroutines.SuspendMarker;
import app.coroutines2.ContinuationBase;
import app.permission.PermissionDialogFragment;

import com.priratec.recovery.valuesper.R;

import continuations.Continuation2;
import navigation.AppStateHolder;
import results.ResultChecks;
import scopes.LaunchScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PermissionRequestAction extends ContinuationBase implements Function2 {
    public int label;
    public final MainFragment this$0;

    public PermissionRequestAction(MainFragment mainFragment, Continuation2<? super PermissionRequestAction> continuation2) {
        super(2, (Continuation2) continuation2);
        this.this$0 = mainFragment;
    }

    @Override // app.coroutines2.ContinuationBase
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation2) {
        return (Continuation2<Unit>) (Continuation2) new PermissionRequestAction(this.this$0, (Continuation2) continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PermissionRequestAction) (Object) create((LaunchScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.L);
    }

    @Override // app.coroutines2.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        SuspendMarker optString = SuspendMarker.COROUTINE_SUSPENDED;
        int i = this.label;
        MainFragment mainFragment = this.this$0;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            ResultChecks.throwOnFailure(obj);
        } else {
            ResultChecks.throwOnFailure(obj);
            PermissionDialogFragment permissionDialogFragment = mainFragment.permissionHelper;
            FragmentActivity fragmentActivityRequireActivity = mainFragment.requireActivity();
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
        return Unit.L;
    }
}
