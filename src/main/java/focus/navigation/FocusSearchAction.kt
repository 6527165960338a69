/*
 * Searches focus from origin toward candidate in the given scope and reports the outcome as true,
 * false or null.
 */
package focus.navigation

import androidx.compose.ui.focus.L_2
import app.migration.FocusSearcher
import layout.searchscope.FocusSearchResult

class FocusSearchAction(
    val origin: FocusNode,
    val candidate: FocusNode,
    val direction: Int,
    val searchScope: L_2.L
) : (FocusSearchResult) -> Boolean? {
    override fun invoke(result: FocusSearchResult): Boolean? {
        val targetFound =
            FocusSearcher.searchFocus(origin, candidate, direction, searchScope)

        return if (!targetFound && result.shouldContinue()) {
            // No target found while the result says to go on: yield null instead of false.
            null
        } else {
            // A hit always returns true; a miss returns false only when shouldContinue() is false.
            targetFound
        }
    }
}
