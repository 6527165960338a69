package app.dispatch2

import app.attest.AttestationHelper
import sdk.config.ChoiceListener
import sdk.config.DismissCallback

/**
 * The finished screen's (SplashFragment) full-screen ad callback: the decompiled app.task.TaskResumer's
 * onShow (that class is merged with a Play-services task listener). Once shown, the screen logs it and
 * moves on when it is resumed.
 */
class FinishedScreenAdCallback(private val fragment: SplashFragment) : DismissCallback<ChoiceListener> {
    override fun onShow() {
        fragment.sharedViewModel.submit(AttestationHelper.decode(""), fragment.viewModel.state.current().value)
        fragment.pendingRefresh = true
    }
}
