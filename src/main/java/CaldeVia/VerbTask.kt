package CaldeVia

import androidx.lifecycle.LifecycleObserver as Aw6loq_2
import androidx.lifecycle.Lifecycle as kOJ_2
import app.core.Defaults
import app.input.pointer.Logger2
import route.RouteInfo
import route.RouteKeyUtil
import app.constraints.RouteFactory
import session.SessionContext

/**
 * Runnable whose work is picked by [kind]: 0 loads the native "verbanr" library once and starts the
 * [VerbAnrManager], 1 registers a route session for the key in [argument], anything else hands
 * [target] to the object in [argument].
 */
class VerbTask(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

    constructor(dispatcher: kOJ_2, event: Aw6loq_2) :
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

            1 -> {
                val l = target as SessionContext
                val bd = l.owner.routeStore
                val key = argument as String

                val ikh: RouteInfo? = synchronized(bd.lock) {
                    val z = bd.find(key)
                    if (z != null) z.route else null
                }
                if (ikh != null) {
                    if (Defaults.referrer != ikh.referrer) {
                        synchronized(l.sessionLock) {
                            l.routeInfos.put(RouteKeyUtil.keyOf(ikh), ikh)
                            val p = RouteFactory.create(
                                l.store,
                                ikh,
                                l.context.options(),
                                l
                            )
                            l.routeSessions.put(RouteKeyUtil.keyOf(ikh), p)
                        }
                    }
                }
            }

            else -> {
                val t = target as Aw6loq_2
                val td = argument as kOJ_2
                td.addObserver(t)
            }
        }
    }
}
