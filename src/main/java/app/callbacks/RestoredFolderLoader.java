/*
 * Coroutine body used by RestoredFolderActivity. It logs an event through the FilterViewModel's
 * settings tracker, then suspends in LayoutHelper.awaitConfirm until a DialogResult is available,
 * and finally stores that result in the view model's stateLiveData. invokeSuspend is a two-state
 * machine on label: state 0 does the logging and starts the wait, and state 1 resumes with the
 * awaited value.
 */
package app.callbacks;

import app.attest.AttestationHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import calsaRel.LayoutHelper;
import app.logging.LogBuffer;
import kotlin.ResultKt;
import sdk.config.DialogResult;

import com.priratec.recovery.valuesper.ui.restored.RestoredFolderActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RestoredFolderLoader extends SuspendLambda implements Function2<Object, Object, Object> {
	public int label;
	public final FilterViewModel viewModel;
	public final RestoredFolderActivity activity;

	public RestoredFolderLoader(FilterViewModel viewModel, RestoredFolderActivity activity, Continuation continuation) {
		super(2, continuation);
		this.viewModel = viewModel;
		this.activity = activity;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		// create builds a fresh instance for each launch, so every run starts with label 0 and its
		// own state.
		return (Continuation<Unit>) (Continuation) new RestoredFolderLoader(viewModel, activity, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((RestoredFolderLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		int i = label;
		FilterViewModel viewModel = this.viewModel;
		if (i != 0) {
			if (i != 1) {
				// A label other than 0 or 1 means the coroutine was resumed in a state it never
				// enters, so it fails at once.
				throw new IllegalStateException(AttestationHelper.decode(""));
			}
			ResultKt.throwOnFailure(result);
		} else {
			ResultKt.throwOnFailure(result);
			LogBuffer logBuffer = new LogBuffer();
			logBuffer.append(AttestationHelper.decode(""));
			ArrayList arrayList = logBuffer.lines;
			String key = AttestationHelper.decode("");
			// The buffered log lines are sent with the event, and the same list is handed to the
			// observer below.
			viewModel.settings.logEvent(key, arrayList);
			String key2 = AttestationHelper.decode("");
			FileEmptyStateObserver observer = new FileEmptyStateObserver(0, viewModel, arrayList);
			// label is set to 1 before the suspending call. A later resume then skips straight to
			// reading the result instead of logging again.
			this.label = 1;
			final RestoredFolderActivity activity = this.activity;
			Object awaited = LayoutHelper.awaitConfirm(viewModel.config, activity, key2, observer, this);
			// Returning COROUTINE_SUSPENDED gives control back to the caller. Otherwise
			// awaitConfirm finished at once, and its value falls through as if the coroutine had
			// resumed.
			if (awaited == coroutineSingletons) {
				return coroutineSingletons;
			}
			result = awaited;
		}
		DialogResult result2 = (DialogResult) result;
		// Both the direct and the resumed path end here, so the DialogResult is published exactly
		// once per run.
		viewModel.stateLiveData.setValue(result2);
		return Unit.INSTANCE;
	}
}
