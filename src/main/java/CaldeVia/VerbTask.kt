package CaldeVia

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Lifecycle
import app.input.pointer.Logger2

/**
 * Runnable whose work is picked by [kind]: 0 loads the native "verbanr" library once and starts the
 * [VerbAnrManager] [target] with the [AnrConfig] [argument]; anything else adds the observer
 * [target] to the lifecycle [argument]. (Kind 1, a route session of WorkManager's renamed internals,
 * is left out: README.)
 */
class VerbTask(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

    constructor(dispatcher: Lifecycle, event: LifecycleObserver) :
            this(kind = 2, target = event, argument = dispatcher)

    override fun run() {
        when (kind) {
            0 -> {
                try {
                    synchronized(VerbAnrManager.lock) {
                        val m = target as VerbAnrManager
                        if (!m.verbose) {
                            System.loadLibrary("verbanr")
                            m.verbose= true
                        }
                        val c = argument as AnrConfig
                        VerbAnrManager.start(m, c)
                    }
                } catch (t: Throwable) {
                    Logger2.log("startVerb() >>> init verb anr failed. ")
                    val m = target as VerbAnrManager
                    m.initialized = false
                    t.toString()
                    t.message
                }
            }

            else -> {
                val t = target as LifecycleObserver
                val td = argument as Lifecycle
                td.addObserver(t)
            }
        }
    }
}
