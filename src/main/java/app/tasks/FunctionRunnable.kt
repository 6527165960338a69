package app.tasks

/** A function run as a Runnable ([kind] tells the callers apart; none changes what it does). */
class FunctionRunnable(private val function: () -> Unit, private val kind: Int) : Runnable {
    override fun run() {
        function()
    }
}
