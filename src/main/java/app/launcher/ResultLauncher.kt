package app.launcher

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * An activity-result launcher that a coroutine waits on: [launch] starts the contract's request and
 * returns its result. It registers with [caller] when built (an activity or fragment that has not
 * started yet), or with the caller given later to [attach].
 */
class ResultLauncher<I, O>(caller: ActivityResultCaller?, private val contract: ActivityResultContract<I, O>) {

    private var launcher: ActivityResultLauncher<I>? = null
    private var pending: CancellableContinuation<O?>? = null

    init {
        if (caller != null) attach(caller)
    }

    /** Registers with [caller] unless registered already. */
    fun attach(caller: ActivityResultCaller) {
        if (launcher != null) return
        launcher = caller.registerForActivityResult(contract) { result ->
            val continuation = pending
            pending = null
            if (continuation != null && continuation.isActive) continuation.resume(result)
        }
    }

    /** The request's result; null when no caller was ever attached. */
    suspend fun launch(input: I): O? {
        val registered = launcher ?: return null
        return suspendCancellableCoroutine { continuation ->
            pending = continuation
            registered.launch(input)
        }
    }
}
