/*
 * Persists one RemoteConfigState snapshot into the store's SharedPreferences as a single edit.
 * Maps are written as JSON object text, the fetch status as its enum name, and the remaining
 * fields as longs or a boolean. Values are staged through a PreferencesStore.EditorWrapper built
 * on a fresh editor, or on the editor itself, then committed synchronously. A false result from
 * commit becomes a WRITE_FAILED ConfigFetchException.
 */
package app.remoteconfig2

import app.attest.AttestationHelper
import app.remoteconfig.ConfigErrorCode
import app.remoteconfig.ConfigFetchException
import org.json.JSONObject

/**
 * Binds the target store to a fixed snapshot; calling write again stores the same values again.
 */
internal class RemoteConfigWriteContinuation(
    private val storage: RemoteConfigStore,
    private val snapshot: RemoteConfigState
) {

    fun write() {
        val editor = storage.sharedPrefs.preferences.edit()
        val prefsEditor = PreferencesStore.EditorWrapper(editor)
        prefsEditor
            .putString(
                AttestationHelper.decode(""),
                JSONObject(snapshot.remoteValues).toString()
            )
        prefsEditor
            .putString(
                AttestationHelper.decode(""),
                JSONObject(snapshot.defaultValues).toString()
            )
        prefsEditor
            .putLong(
                AttestationHelper.decode(""),
                snapshot.fetchSettings.minimumIntervalSeconds
            )
        prefsEditor
            .putLong(
                AttestationHelper.decode(""),
                snapshot.fetchSettings.maximumIntervalSeconds
            )
        // SharedPreferences cannot hold a null long, so a missing interval removes any stored one
        // instead of leaving an older value behind.
        if (snapshot.requestIntervalSeconds == null) {
            editor.remove(AttestationHelper.decode(""))
        } else {
            prefsEditor.putLong(
                AttestationHelper.decode(""),
                snapshot.requestIntervalSeconds
            )
        }
        prefsEditor
            .putLong(
                AttestationHelper.decode(""),
                snapshot.lastFetchTimeMillis
            )
        prefsEditor
            .putString(
                AttestationHelper.decode(""),
                snapshot.lastFetchStatus.name
            )
        prefsEditor
            .putLong(
                AttestationHelper.decode(""),
                snapshot.updateTime
            )
        prefsEditor
            .putLong(
                AttestationHelper.decode(""),
                snapshot.publishedVersion
            )
        prefsEditor
            .putString(
                AttestationHelper.decode(""),
                JSONObject(snapshot.assignments).toString()
            )
        editor.putBoolean(
            AttestationHelper.decode(""),
            snapshot.hasFetchAttempted
        )
        prefsEditor
            .putLong(
                AttestationHelper.decode(""),
                snapshot.firstSuccessfulFetchTimeMillis
            )
        prefsEditor
            .putLong(
                AttestationHelper.decode(""),
                snapshot.firstInitializationTimeMillis
            )
        prefsEditor
            .putLong(
                AttestationHelper.decode(""),
                snapshot.consecutiveFetchFailureCount
            )
        prefsEditor
            .putLong(
                AttestationHelper.decode(""),
                snapshot.lastFetchFailureTimeMillis
            )

        // commit blocks the calling thread until the write finishes and returns false if it could
        // not be saved.
        if (!editor.commit()) {
            throw ConfigFetchException(
                ConfigErrorCode.WRITE_FAILED,
                AttestationHelper.decode("")
            )
        }
    }
}
