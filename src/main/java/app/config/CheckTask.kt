package app.config

/**
 * A reference to PeriodicDispatcher.check on [receiver] ([arity], [owner], [name], [signature] and
 * [flags] describe the reference); running it runs the check.
 */
class CheckTask(
    @JvmField val arity: Int,
    @JvmField val receiver: Any,
    @JvmField val owner: Class<*>,
    @JvmField val name: String,
    @JvmField val signature: String,
    @JvmField val flags: Int,
) : () -> Unit {
    override fun invoke() {
        (receiver as PeriodicDispatcher).check()
    }
}
