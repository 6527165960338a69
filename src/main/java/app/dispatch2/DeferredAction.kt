package app.dispatch2

/**
 * Work a screen posts for when it is back in front (kind 0: the finished screen goes on with the
 * back navigation that its ad interrupted).
 */
class DeferredAction(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val fragment = target as SplashFragment
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
