package app.config

import app.attest.CommonText

object ErrorLogger {
    init {
        CommonText.decode("")
    }

    // Errors are dropped; nothing is recorded.
    fun logError(message: String, cause: Throwable) {
    }

    fun log(message: String, cause: Throwable) = logError(message, cause)
}
