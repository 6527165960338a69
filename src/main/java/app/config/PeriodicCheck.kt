package app.config

import app.attest.AttestationHelper

/**
 * The dispatcher's timer action (the branch of app.home.DispatchFunction0 that the timer runs,
 * kind 7): the check of whether a periodic refresh is due, on the dispatcher's executor.
 */
class PeriodicCheck(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val dispatcher = target as PeriodicDispatcher
        dispatcher.executor.execute(
            CheckTask(0, dispatcher, PeriodicDispatcher::class.java, AttestationHelper.decode(""), AttestationHelper.decode(""), 0),
        )
    }
}
