package app.remoteconfig2

import android.content.SharedPreferences
import app.attest.AttestationHelper as AttestationService

class PreferencesStore(val preferences: SharedPreferences) {
	class EditorWrapper(val editor: SharedPreferences.Editor) {
		fun putString(key: String, value: String?) {
			editor.putString(key, value)
		}

		fun putLong(key: String, value: Long) {
			editor.putLong(key, value)
		}
	}

	companion object {
		init {
			// Decoded once when the class loads; the result is not kept.
			AttestationService.decode("")
		}
	}
}
