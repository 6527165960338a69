package app.tracking

import BitHashUtil.TrackedView
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.cache.CacheState
import app.task2.ClearCacheTask
import app.task2.ExecutorTask
import app.task2.ImpressionTask
import app.task2.ReferrerTaskRunner
import app.task2.VisibilityHideTask
import app.visibility.SessionRegistry
import java.util.ArrayDeque
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

/**
 * Measures when the tracked ads are on screen: every [INTERVAL_MILLIS] on the main thread it looks at
 * each tracked ad view (SessionRegistry), and queues, one after another on ReferrerTaskRunner's
 * queue, an ImpressionTask for the views on screen (their places as the view hierarchy; the ads
 * become visible and their measurement script gets the hierarchy once per change) and a
 * VisibilityHideTask for the others. It stops when nothing is tracked.
 *
 * The ad code starts it where a shown ad's view is put into a screen: the banner in its container
 * (support.AdHelper), the native ad bound into its layout (app.ads3.NativeAdViewBinder). An ad
 * whose view leaves the window (its screen is gone, or the next ad replaced it) is no longer tracked.
 */
object ViewabilityWalker {
    const val INTERVAL_MILLIS = 200L

    private val cache = CacheState()
    private val runner = ReferrerTaskRunner(
        ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, LinkedBlockingQueue()),
        ArrayDeque<ExecutorTask>(),
        null,
    )
    private val locator = ViewLocator()
    private val handler = Handler(Looper.getMainLooper())
    private val walk = Runnable { walk() }

    /**
     * Starts measuring [view], an ad being shown; [webView] runs its measurement script (by default
     * the web view of an HTML creative inside the ad's view, none for other ads); [sessionId] names
     * the ad session in the script's calls.
     */
    @JvmStatic
    @JvmOverloads
    fun track(view: View, webView: WebView? = creativeWebView(view), sessionId: String = UUID.randomUUID().toString()): TrackedView {
        val tracked = TrackedView(view, sessionId, VisibilityEntry(webView, sessionId))
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                stop(tracked)
            }
        })
        handler.post {
            SessionRegistry.instance.sessions.add(tracked)
            // (Re)starts the passes and the queue: a pass already queued is replaced by this one, and
            // the next task starts even if the last one's result never came back to the main thread
            // (tasks still run one at a time: the executor has one thread).
            handler.removeCallbacks(walk)
            runner.currentTask = null
            walk()
        }
        return tracked
    }

    /** Stops measuring the ad (it was closed). */
    @JvmStatic
    fun stop(tracked: TrackedView) {
        handler.post { SessionRegistry.instance.sessions.remove(tracked) }
    }

    private fun creativeWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { creativeWebView(view.getChildAt(it)) }
        else -> null
    }

    private fun walk() {
        val sessions = SessionRegistry.instance.sessions
        sessions.removeAll { it.viewRef.get() == null }
        if (sessions.isEmpty()) {
            enqueue(ClearCacheTask(cache))
            return
        }
        val now = System.currentTimeMillis()
        val shown = HashSet<String>()
        val hidden = HashSet<String>()
        val views = JSONArray()
        for (session in sessions) {
            val view = session.viewRef.get() ?: continue
            if (isOnScreen(view)) {
                shown.add(session.viewId)
                views.put(locator.describeView(view).put("id", session.viewId))
            } else {
                hidden.add(session.viewId)
            }
        }
        if (shown.isNotEmpty()) enqueue(ImpressionTask(cache, shown, JSONObject().put("views", views), now))
        if (hidden.isNotEmpty()) enqueue(VisibilityHideTask(cache, hidden, JSONObject().put("views", JSONArray()), now))
        handler.postDelayed(walk, INTERVAL_MILLIS)
    }

    private fun isOnScreen(view: View): Boolean {
        if (!view.isAttachedToWindow || !view.isShown) return false
        val rect = Rect()
        return view.getGlobalVisibleRect(rect) && rect.width() > 0 && rect.height() > 0
    }

    @Suppress("UNCHECKED_CAST")
    private fun enqueue(task: ExecutorTask) {
        task.runner = runner
        (runner.queue as ArrayDeque<ExecutorTask>).add(task)
        if (runner.currentTask == null) runner.runNext()
    }
}
