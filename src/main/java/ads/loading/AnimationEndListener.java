package ads.loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.lifecycle.ViewModelKt;

import concurrency.CoroutineBuilders;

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
        viewModel.readyState.setValue(true);
        CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new DelayCoroutine(viewModel, this.delayMillis, null), 3);
    }
}
