package app.ads3

import calsaRel.ResultSink as CallbackSink
import app.events.ActionDispatcher
import ads2.AdHandlerBase
import sdk.config.Result

/**
 * Load callback that resumes [sink] with a [DialogAdPresenter], or with a failure.
 */
class InterstitialLoadCallback(
    private val sink: CallbackSink<sdk.config.ChoiceListener>,
) : ActionDispatcher() {

    override fun dispatchAction(action: AdHandlerBase) {
        sink.resume(Result.Success(DialogAdPresenter(action)))
    }

    override fun logMessage(message: String, success: Boolean) {
        super.logMessage(message, success)
        if (!success) sink.resume(Result.Failure())
    }
}
