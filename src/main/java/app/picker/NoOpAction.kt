/*
 * A shared one-argument function that ignores its input and returns null.
 */
package app.picker

import kotlin.jvm.internal.Lambda

object NoOpAction : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
