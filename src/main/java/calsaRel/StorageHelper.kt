package calsaRel

import android.os.Environment

import app.attest.AttestationHelper

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay

object StorageHelper {

    /** The helper itself, under the name the screens reach it by. */
    @JvmField
    val instance: StorageHelper = this

    @JvmField
    var storagePath = "/storage/emulated/0"

    init {
        storagePath = AttestationHelper.decode("")
    }

    @JvmField
    val skipPaths = setOf(
        AttestationHelper.decode(""),
        AttestationHelper.decode(""),
        AttestationHelper.decode(""),
        AttestationHelper.decode(""),
        AttestationHelper.decode("")
    )

    @JvmStatic
    fun resolveStoragePath(): String {
        val root = if (File(storagePath).exists()) storagePath
        else Environment.getExternalStorageDirectory().absolutePath.trimEnd()
        return root.ifEmpty { AttestationHelper.decode("") }
    }

    // Waits one second, then polls the condition every 100 ms for up to 8 seconds before running the action.
    suspend fun waitUntil(
        condition: () -> Boolean,
        action: suspend () -> Unit
    ) {
        val timeout = TimeUnit.SECONDS.toMillis(8)
        val startTime = System.currentTimeMillis()
        delay(1000)
        while (!condition() && System.currentTimeMillis() - startTime < timeout) {
            delay(100)
        }
        action()
    }

    /** [waitUntil] under the name the junk clean's result page calls it by. */
    suspend fun awaitThen(condition: () -> Boolean, action: suspend () -> Unit) = waitUntil(condition, action)
}
