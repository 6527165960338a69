package app.connectivity

import java.util.concurrent.ThreadFactory

/** Threads of one name (the monitor's two executors). */
class NamedThreadFactory(private val name: String) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name).apply { isDaemon = true }
}
