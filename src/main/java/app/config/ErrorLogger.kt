package app.config

import app.attest.CommonText

object ErrorLogger {
    init {
        CommonText.decode("")
    }

    // Errors are dropped; nothing is recorded.
    fun logError(message: String, cause: Throwable) {
    }
}
