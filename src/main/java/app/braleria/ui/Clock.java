/*
 * When invoked as a no-argument callback, this deletes the photo shown by the detail fragment. It
 * logs an analytics event and clears the view model's selection. It then starts a
 * LaunchLoadingLambda in the view model's coroutine scope, which deletes the photo and afterwards
 * runs an ActivityFinishAction on the same fragment.
 */
package app.braleria.ui;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.recovery.support.ActivityFinishAction;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import scanmodels.Photo;

public final class Clock implements Function0 {
    public final Photo $photo;
    public final PhotoDetailFragment this$0;

    public Clock(PhotoDetailFragment photoDetailFragment, Photo photo) {
        this.this$0 = photoDetailFragment;
        this.$photo = photo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PhotoDetailFragment photoDetailFragment = this.this$0;
        // The event name comes from the current groupMode, and no event parameters are sent.
        photoDetailFragment.getTracker().logEvent(photoDetailFragment.getViewModel().groupMode.analyticsName, null);
        photoDetailFragment.getViewModel().selectedItem = null;
        FileScanViewModel viewModel = photoDetailFragment.getViewModel();
        viewModel.getClass();
        // launch returns at once, so invoke yields Unit before the deletion runs; the finish
        // action runs only after deleteSelected returns without an error.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchLoadingLambda(viewModel, this.$photo, new ActivityFinishAction(photoDetailFragment, 7), null));
        return Unit.INSTANCE;
    }
}
