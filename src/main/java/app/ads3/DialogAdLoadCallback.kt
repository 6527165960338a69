/*
 * Resumes the sink with a DialogAdPresenter around the loaded AdHandlerBase, or with a failure
 * when a failed message is logged; successful messages only reach the base logger.
 */
package app.ads3

import calsaRel.ResultSink as CompletionSink
import app.events.ActionDispatcher
import ads2.AdHandlerBase
import sdk.config.Result

/**
 * Completion sink wrapper for dialog ad loads.
 */
class DialogAdLoadCallback(
    private val sink: CompletionSink<sdk.config.ChoiceListener>,
) : ActionDispatcher() {

    override fun dispatchAction(action: AdHandlerBase) {
        sink.resume(Result.Success(DialogAdPresenter(action)))
    }

    override fun logMessage(message: String, success: Boolean) {
        super.logMessage(message, success)
        if (!success) sink.resume(Result.Failure())
    }
}
