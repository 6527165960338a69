/*
 * On animation end, reports an event through the view model's repository tracker, passing the
 * current selection's items or null when there is no selection. It then launches
 * AnimationEndDelayCoroutine in the view model's scope to set the busy flag after the optional
 * delay.
 */
package app.photo.flow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.lifecycle.ViewModelKt;

import app.attest.AttestationHelper;
import sdk.config.AnalyticsTracker;
import app.logging.LogBuffer;

public final class AnimatorEndListener extends AnimatorListenerAdapter {

    public final ScanViewModel viewModel;

    public AnimatorEndListener(ScanViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        ScanViewModel scanViewModel = this.viewModel;
        AnalyticsTracker tracker = scanViewModel.getRepository();
        String decode = AttestationHelper.decode("");
        LogBuffer selection = scanViewModel.getSelection();
        tracker.trackEvent(decode, selection != null ? selection.items : null);
        // The launch returns at once, so the flag update happens later, after this callback has
        // returned.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(scanViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AnimationEndDelayCoroutine(scanViewModel, null));
    }
}
