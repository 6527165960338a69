package app.adloader

import sdk.config.DialogResult
import sdk.config.Result

/** Where a native ad load ends: the loaded ad, ready to bind, or a failure. */
class HandlerContinuation {

    fun interface Callback {
        fun resume(result: Result<DialogResult>)
    }
}
