package app.layout

import kotlinx.coroutines.CompletableDeferred

/** Small helpers the code reaches under this name. */
object Preconditions {

    /** A gate that suspends its waiters until it is completed once. */
    @JvmStatic
    fun create(): Gate = Gate()

    class Gate {
        private val done = CompletableDeferred<Unit>()

        /** Waits until the gate is completed. */
        suspend fun load() = done.await()

        fun complete(value: Unit): Boolean = done.complete(value)
    }
}
