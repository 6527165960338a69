package app.remoteconfig2

import android.util.Log
import app.attest.AttestationService

class CmsRemoteConfig {
	var logFunction: ((tag: String, message: String) -> Int) = Log::d

	fun log(tag: String, log: String) {
		// Logging is disabled; nothing is written.
	}

	fun logWithTag(log: String) {
		log(tag, log)
	}

	companion object {
		@Deprecated("") var tag = "CmsRemoteConfig"

		init {
			tag = AttestationService.decode("")
		}
	}
}
