/*
 * Wraps an ExecutorService so Kotlin lambdas and Java Function0 tasks can be submitted.
 */
package app.config

import app.tasks.FunctionRunnable
import java.util.concurrent.ExecutorService

class TaskExecutor(private val executor: ExecutorService) {
    fun shutdown() {
        // Interrupts running tasks and drops queued ones.
        executor.shutdownNow()
    }

    fun execute(function: () -> Unit) {
        executor.execute(FunctionRunnable(function, 13))
    }

    /** A Java task (ConfigUpdateTask) whose result is dropped. */
    @JvmName("executeTask")
    fun execute(task: Function0<*>) {
        execute { task.invoke(); Unit }
    }
}
