/*
 * Holds an analytics tracker, a dialog state object and one LiveData pairing a DialogResult with a
 * list of strings, which starts as an IdleResult with a null list.
 */
package app.callbacks;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import states.IdleResult;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

import sdk.config.AnalyticsTracker;
import sdk.config.DialogResult;
import sdk.config.DialogState;

public final class RecoveryStateViewModel extends ViewModel {

	@NotNull
	public final AnalyticsTracker repository;

	@NotNull
	public final DialogState prefs;

	@NotNull
	public final MutableLiveData<Pair<DialogResult, List<String>>> resultLiveData;

	@NotNull
	public final MutableLiveData resultState;

	public RecoveryStateViewModel(@NotNull AnalyticsTracker repository, @NotNull DialogState prefs) {
		this.repository = repository;
		this.prefs = prefs;
		IdleResult idleResult = new IdleResult();
		Pair pair = new Pair<>(idleResult, null);
		resultLiveData = new MutableLiveData<>(pair);
		// resultState is the same LiveData object as resultLiveData, so a value set through either
		// one reaches observers of both.
		resultState = resultLiveData;
	}

	/** The file grid's native ad and its event lines ([resultState]). */
	@NotNull
	public final MutableLiveData<Pair<DialogResult, List<String>>> getRecoveryState() {
		return resultLiveData;
	}
}
