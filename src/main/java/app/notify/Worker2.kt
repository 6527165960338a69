package app.notify

/** What EventDispatcher sets up before it shows anything. */
abstract class Worker2 {
    abstract fun prepare()
}
