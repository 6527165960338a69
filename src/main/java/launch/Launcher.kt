package launch

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A fragment's launcher of [contract] (registered when the fragment is built) whose result the
 * caller awaits: [launchForResult] starts it and resumes with what comes back.
 */
class Launcher<I, O>(fragment: Fragment, contract: ActivityResultContract<I, O>) {
    private var pending: CancellableContinuation<O>? = null

    private val launcher: ActivityResultLauncher<I> = fragment.registerForActivityResult(contract) { result ->
        val waiting = pending
        pending = null
        waiting?.resume(result)
    }

    suspend fun launchForResult(input: I): O = suspendCancellableCoroutine { continuation ->
        pending = continuation
        continuation.invokeOnCancellation { pending = null }
        launcher.launch(input)
    }
}
