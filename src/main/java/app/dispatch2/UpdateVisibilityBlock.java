package app.dispatch2;

import app.continuation.Continuation2;
import app.coroutines.CoroutineSingletons;
import app.coroutines2.ContinuationBase;
import app.layout.LayoutStyle;
import app.runtime.LazyHolder;
import app.runtime.ResultKt;
import app.scope.CoroutineScope;
import app.settings.SettingsModel;
import calsaRel.LayoutHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import sdk.config.DialogResult;

/* Suspend lambda: binds the dialog into the fragment's container, or hides the container */
public final class UpdateVisibilityBlock extends ContinuationBase implements Function2 {
    public final DialogResult dialog;
    public final SplashFragment state;

    public UpdateVisibilityBlock(final SplashFragment state, final DialogResult dialog, final Continuation2<? super UpdateVisibilityBlock> c) {
        super(2, (Continuation2) c);
        this.state = state;
        this.dialog = dialog;
    }

    @Override
    public final Continuation2<Unit> create(final Object value, final Continuation2<?> completion) {
        return (Continuation2<Unit>) (Continuation2) new UpdateVisibilityBlock(this.state, this.dialog, (Continuation2) completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((UpdateVisibilityBlock) (Object) this.create((CoroutineScope) o, (Continuation2) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final SplashFragment state = this.state;
        final LayoutStyle layoutStyle = ((SettingsModel) ((LazyHolder) state.analytics).getValue()).preferences.isEnabled() ? LayoutHelper.gridLayout : LayoutHelper.headerLayout;
        final DialogResult dialog = this.dialog;
        if (dialog != null) {
            LayoutHelper.bindLayout(dialog, state, state.getBinding().adContainer, layoutStyle, new DismissCallback(state));
        } else {
            state.getBinding().adContainer.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
