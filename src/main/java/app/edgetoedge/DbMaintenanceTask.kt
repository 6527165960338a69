/*
 * Runs one operation chosen by an integer selector on an untyped input: it marks a pop-up builder
 * as inclusive, counts certain workspec rows, or empties one of three tables. Each database branch
 * compiles a statement, steps it and closes it in a finally block.
 */
package app.edgetoedge

import database.SqlDatabase
import androidx.navigation.PopUpToBuilder

// Runs one of several flag or database operations, selected by taskType.
internal class DbMaintenanceTask(private val taskType: Int) : Function1<Any, Any?> {
    override fun invoke(input: Any): Any? {
        return when (taskType) {
            0 -> {
                // Each branch casts the input to the type it needs, so a mismatched input throws
                // ClassCastException.
                val flags = (input as PopUpToBuilder); flags.inclusive = true
                Unit
            }

            1 -> {
                val db = (input as SqlDatabase); val sql = "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)"
                val stmt = db.compileStatement(sql); var count = 0
                // If step() finds no row, the count stays 0. The Long result is narrowed with
                // toInt().
                try { if (stmt.step()) count = stmt.getLong(0).toInt() } finally { stmt.close() }
                count
            }

            2 -> {
                val db = (input as SqlDatabase); val sql = "delete from AdPlatformRuleData"
                val stmt = db.compileStatement(sql)
                // One step runs the whole delete, and its boolean result is discarded.
                try { stmt.step() } finally { stmt.close() }
                Unit
            }

            3 -> {
                val db = (input as SqlDatabase); val sql = "delete from LorlaTecData"
                val stmt = db.compileStatement(sql)
                try { stmt.step() } finally { stmt.close() }
                Unit
            }

            else -> {
                // Any selector other than 0 to 3, including negatives, ends up here.
                val db = (input as SqlDatabase); val sql = "delete from SmartAdData"
                val stmt = db.compileStatement(sql)
                try { stmt.step() } finally { stmt.close() }
                Unit
            }
        }
    }
}
