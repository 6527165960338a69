package app.remoteconfig2

import android.util.Log
import app.attest.AttestationHelper as AttestationService

class CmsRemoteConfig() {
	/** [flags] are the logger's options; none is read. */
	constructor(flags: Int) : this()

	var logFunction: ((tag: String, message: String) -> Int) = Log::d

	fun log(tag: String, log: String) {
		// Logging is disabled; nothing is written.
	}

	fun log(log: String) = log(tag, log)

	fun trace(tag: String, log: String) = log(tag, log)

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
