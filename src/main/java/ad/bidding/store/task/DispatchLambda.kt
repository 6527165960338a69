/*
 * Reads the Conversion table's first row into a SampleRecord by column position: the select puts
 * vovoSwitch and the three thresholds at 0–3, then id, aeo, ltv and the two Facebook switches at
 * 4–8, so reordering the select list breaks every read below.
 */
package ad.bidding.store.task

import ad.bidding.store.ConversionDao
import app.core3.DoubleListCodec
import database.SqlDatabase
import metrics.Sample
import metrics.SampleRecord

/**
 * The database case of app.detail.DispatchLambda that ConversionDao.getState runs, kind 3: the
 * stored conversion settings, or null. The value-optimisation sample exists only when one of its
 * columns is set.
 */
class DispatchLambda(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        require(kind == 3) { "no database task of kind $kind" }
        // The cast only checks the target's type; a wrong target throws ClassCastException before
        // any query.
        target as ConversionDao
        val statement = (p1 as SqlDatabase)
            .prepare("select `vovoSwitch`, `vobaseThreshold`, `vostepThreshold`, `volastThreshold`, `Conversion`.`id` AS `id`, `Conversion`.`aeo` AS `aeo`, `Conversion`.`ltv` AS `ltv`, `Conversion`.`fbPurchaseSwitch` AS `fbPurchaseSwitch`, `Conversion`.`fbAdImpressionSwitch` AS `fbAdImpressionSwitch` from Conversion")
        try {
            // With no row the result is null; the finally block still closes the statement.
            if (!statement.step()) return null
            @Suppress("UNCHECKED_CAST")
            val aeo = DoubleListCodec.parseDoubleList(statement.getText(5)) as List<Double>
            @Suppress("UNCHECKED_CAST")
            val ltv = DoubleListCodec.parseDoubleList(if (statement.isNull(6)) null else statement.getText(6)) as List<Double>
            val sample = if (!statement.isNull(0) || !statement.isNull(1) || !statement.isNull(2) || !statement.isNull(3)) {
                Sample(statement.getLong(0).toInt(), statement.getDouble(1), statement.getDouble(2), statement.getDouble(3))
            } else {
                null
            }
            return SampleRecord(statement.getLong(4), aeo, sample, ltv, statement.getLong(7), statement.getLong(8))
        } finally {
            statement.close()
        }
    }
}
