/*
 * Reacts to the end of an animation by marking the given ScanViewModel ready and then launching a
 * DelayCoroutine in that view model's scope with the stored delay. Because it uses viewModelScope,
 * the coroutine is cancelled when the view model is cleared.
 */
package ads.loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final long delayMillis;
    public final ScanViewModel viewModel;

    public AnimationEndListener(final ScanViewModel viewModel, final long delayMillis) {
        this.viewModel = viewModel;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        final ScanViewModel viewModel = this.viewModel;
        // The ready flag is set synchronously, before the delay coroutine is started.
        viewModel.readyState.setValue(true);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayCoroutine(viewModel, this.delayMillis, null));
    }
}
