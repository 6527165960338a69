package app.tracking

import android.webkit.WebView
import java.lang.ref.WeakReference

/**
 * The viewability state of one tracked ad: whether it was last seen on screen ([state]), since when
 * it is tracked ([startTime]), the web view its measurement script runs in and the session's id
 * ([tag]) that the script's calls name.
 */
class VisibilityEntry(webView: WebView?, @JvmField val tag: String) {
    enum class State { AD_STATE_IDLE, AD_STATE_VISIBLE, AD_STATE_NOTVISIBLE }

    private val webViewRef = WeakReference(webView)

    @JvmField
    var state: State = State.AD_STATE_IDLE

    @JvmField
    val startTime: Long = System.currentTimeMillis()

    fun getWebView(): WebView? = webViewRef.get()
}
