/*
 * Coroutine body that either binds a dialog into the splash fragment's adContainer or hides that
 * container. The layout style comes from a lazily resolved SettingsModel: gridLayout when its
 * preferences are enabled, headerLayout otherwise. The binding is given a DismissCallback on the
 * same fragment.
 */
package app.dispatch2;

import android.view.View;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import layout.DialogMode;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import settings.SettingsModel;
import calsaRel.LayoutHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import sdk.config.DialogResult;

/* Suspend lambda: binds the dialog into the fragment's container, or hides the container */
public final class UpdateVisibilityBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DialogResult dialog;
    public final SplashFragment state;

    public UpdateVisibilityBlock(final SplashFragment state, final DialogResult dialog, final Continuation<? super UpdateVisibilityBlock> c) {
        super(2, (Continuation) c);
        this.state = state;
        this.dialog = dialog;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UpdateVisibilityBlock(this.state, this.dialog, (Continuation) completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((UpdateVisibilityBlock) (Object) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // There is no suspension point, so no label is kept and each call runs the whole body at
        // once.
        ResultKt.throwOnFailure(o);
        final SplashFragment state = this.state;
        // getValue initializes the lazy settings on first use. The style is chosen before the null
        // check, so it is computed even when the container is only hidden.
        final DialogMode layoutStyle = ((SettingsModel) ((Lazy) state.analytics).getValue()).preferences.isEnabled() ? LayoutHelper.gridLayout : LayoutHelper.headerLayout;
        final DialogResult dialog = this.dialog;
        if (dialog != null) {
            LayoutHelper.bindLayout(dialog, state, state.getBinding().adContainer, layoutStyle, new DismissCallback(state));
        } else {
            // GONE removes the container from layout so it takes no space, unlike INVISIBLE.
            state.getBinding().adContainer.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
