package app.config

/** The time the dispatcher reads. */
object Clock {
    fun now(): Long = System.currentTimeMillis()
}
