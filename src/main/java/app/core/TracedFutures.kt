/*
 * Starts a labelled block through CallbackToFutureAdapter, with a SettingsFragment built from the
 * executor, tracer, label, block and a status LiveData as the resolver, then returns an
 * OperationHandle over the status and the future.
 */
package app.core

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.MutableLiveData
import app.executor.TaskExecutor
import app.tracing.Tracer

object TracedFutures {
    @JvmStatic
    fun launchTraced(
        tracer: Tracer,
        label: String,
        executor: TaskExecutor,
        block: () -> Any?
    ): OperationHandle {
        // The status starts as IN_PROGRESS before the resolver receives it.
        val state = MutableLiveData(OperationStatus.IN_PROGRESS)
        
        val future = CallbackToFutureAdapter.getFuture(SettingsFragment(executor, tracer, label, block, state))
        
        return OperationHandle(state, future)
    }
}
