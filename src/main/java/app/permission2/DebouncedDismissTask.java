/*
 * Cancels a running job and then shows the fragment's reward ad no sooner than 2000 ms after a
 * recorded start time. When that time has not yet passed, it launches a coroutine in the
 * fragment's lifecycle scope to wait out the remainder.
 */
package app.permission2;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DebouncedDismissTask implements Function0 {
    public final Job job;
    public final long startTime;
    public final FileSelectFragment fragment;

    public DebouncedDismissTask(Job job, long startTime, FileSelectFragment fragment) {
        this.job = job;
        this.startTime = startTime;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Job task = this.job;
        Unit unit;
        // An inactive job means its work has already ended or been cancelled, so nothing is shown
        // and the call just returns Unit.
        if (!task.isActive()) {
            unit = Unit.INSTANCE;
        } else {
            task.cancel(null);
            long elapsed = System.currentTimeMillis() - this.startTime;
            FileSelectFragment fragment = this.fragment;
            // For example, a start 500 ms ago leaves 1500 ms to wait in DelayedRefreshAction,
            // while a start 2500 ms ago shows the ad at once.
            if (elapsed < 2000L) {
                // Waits out the rest of the 2000 ms before showing the ad
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedRefreshAction(elapsed, fragment, null));
            } else {
                fragment.showRewardAd();
            }
            unit = Unit.INSTANCE;
        }
        return unit;
    }

}
