/*
 * Turns a Play services Task into a suspending call that returns its result or throws its failure,
 * answering finished tasks inline.
 */
package app.task

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

@Suppress("UNCHECKED_CAST")
suspend fun <T> Task<T>.await(): T {
    // A finished task is answered right away, without suspending
    if (isComplete) {
        val e = exception
        when {
            // The stored exception is checked before the cancelled flag.
            e != null -> throw e
            isCanceled -> throw CancellationException("Task $this was cancelled normally.")
            else -> return result as T
        }
    }
    return suspendCancellableCoroutine { continuation ->
        addOnCompleteListener(DirectExecutor.INSTANCE, TaskResumer(continuation) as com.google.android.gms.tasks.OnCompleteListener<T>)
    }
}
