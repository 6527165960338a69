/*
 * Coroutine run for a GalleryViewModel that logs the current language list, waits on
 * LayoutHelper.awaitResult for a dialog choice, and stores that choice as the view model's
 * selectedItem. A second event with the same list is logged only when the choice is non-null. list
 * and holder keep the language list and the target view model across the suspension, because the
 * first entry's locals are gone when the coroutine resumes in stage 1.
 */
package app.dispatch2;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import app.attest.AttestationHelper;
import sdk.config.AnalyticsTracker;
import sdk.config.ChoiceListener;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.home.LanguageMode;
import calsaRel.LayoutHelper;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowDialogJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryViewModel owner;

    public int stage;

    public List list;

    public final FragmentActivity activity;

    public final LanguageMode source;

    public GalleryViewModel holder;

    public ShowDialogJob(final LanguageMode source, final GalleryViewModel owner, final FragmentActivity activity, final Continuation continuation2) {
        super(2, continuation2);
        this.source = source;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation2) {
        return (Continuation<Unit>)(Continuation)new ShowDialogJob(this.source, this.owner, this.activity, continuation2);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ShowDialogJob)(Object)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object awaitResult) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        final AnalyticsTracker tracker = this.owner.repository;
        List languages2;
        GalleryViewModel holder;
        switch (this.stage) {
            default: {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            case 1: {
                holder = this.holder;
                final List languages = this.list;
                ResultKt.throwOnFailure(awaitResult);
                languages2 = languages;
                break;
            }
            case 0: {
                ResultKt.throwOnFailure(awaitResult);
                final List languages3 = this.source.getState().languages;
                tracker.track(AttestationHelper.decode(""), languages3);
                final String key = AttestationHelper.decode("");
                // Saved to fields before stage changes, so the resumed entry in case 1 can restore
                // them.
                this.list = languages3;
                this.holder = this.owner;
                this.stage = 1;
                awaitResult = LayoutHelper.awaitResult(this.owner.config, this.activity, key, this);
                if (awaitResult == coroutine_SUSPENDED) {
                    return coroutine_SUSPENDED;
                }
                // If awaitResult returned at once, the locals are still valid and the saved fields
                // are not read.
                holder = this.owner;
                languages2 = languages3;
                break;
            }
        }
        holder.selectedItem = (ChoiceListener)awaitResult;
        // holder is always owner here, so this checks the value just stored: a null from
        // awaitResult means only the first event was logged.
        if (this.owner.selectedItem != null) {
            tracker.track(AttestationHelper.decode(""), languages2);
        }
        return Unit.INSTANCE;
    }
}
