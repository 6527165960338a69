/*
 * Clears a target's focus without forcing it, as a reusable function object.
 */
package focus.navigation

object FocusResetAction : (FocusTarget) -> Unit {
    override fun invoke(focusTarget: FocusTarget) {
        focusTarget.clearFocus(force = false)
    }
}
