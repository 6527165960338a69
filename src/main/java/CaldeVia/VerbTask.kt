package CaldeVia

import app.input.pointer.Logger2

/**
 * Runnable whose work is picked by [kind]: 0 loads the native "verbanr" library once and starts the
 * [VerbAnrManager] [target] with the [AnrConfig] [argument]. (Its other kinds, a route session and a
 * lifecycle dispatch that call renamed library internals, are left out: README.)
 */
class VerbTask(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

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

        }
    }
}
