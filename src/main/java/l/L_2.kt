package l

/** The platform's Throwable helpers (the standard library's PlatformImplementations): the base adds a
 * suppressed exception when the runtime has Throwable.addSuppressed. */
open class L_2 {
    open fun L(cause: Throwable, exception: Throwable) {
        runCatching { Throwable::class.java.getMethod("addSuppressed", Throwable::class.java) }
            .getOrNull()?.invoke(cause, exception)
    }
}
