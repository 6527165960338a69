package app.dispatch2

import kotlin.reflect.KProperty

/**
 * The results tabs of the recovery screen under the name its navigation graph (R.id.ol) and its
 * callbacks give it; [ConsentFragment] is the screen.
 */
class RecoveryResultFragment : ConsentFragment() {
    companion object {
        /** The decompiled callbacks read the screen's property references (none are needed). */
        @JvmField
        val propertyReferences: Array<KProperty<Any?>> = emptyArray()
    }
}
