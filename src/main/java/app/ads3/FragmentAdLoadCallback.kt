package app.ads3

import calsaRel.ResultSink
import app.events.ActionListener
import ads2.AdRewardResult
import sdk.config.Result

/**
 * Completion sink wrapper for the rewarded ad load path. Wraps the resulting
 * [AdRewardResult] in a [FragmentAdPresenter] before resuming the
 * pending continuation.
 */
class FragmentAdLoadCallback(
    private val sink: ResultSink<sdk.config.ChoiceListener>,
) : ActionListener() {

    override fun dispatchReward(result: AdRewardResult) {
        sink.resume(Result.Success(FragmentAdPresenter(result)))
    }

    override fun logMessage(message: String, success: Boolean) {
        super.logMessage(message, success)
        if (!success) sink.resume(Result.Failure())
    }
}
