/*
 * Reads the single ad rule row from AdRuleData into a StorageLocations: the uid, the cd start
 * time, four switch groups and a frequency triple of cd, number and interval.
 */
package lookup

import app.core2.Insets
import app.core2.Size3
import app.core2.StorageLocations
import database.SqlDatabase
import dbutil.CursorUtil
import sqlite.Statement

/** The read task AdRuleDao.get runs with [kind] 2: the stored ad rule, or null before the first config. */
class CaseQuery(val kind: Int) : (Any?) -> Any? {
    /**
     * p1 must be the SqlDatabase; use closes the statement on both returns.
     */
    override fun invoke(p1: Any?): Any? =
        (p1 as SqlDatabase).prepare("SELECT * FROM AdRuleData LIMIT 1").use { statement ->
            if (!statement.step()) return@use null
            fun long(name: String) = statement.getLong(CursorUtil.columnIndex(statement, name))
            // Read as a long, then narrowed with toInt.
            fun int(name: String) = long(name).toInt()
            // Each column name is the group prefix plus the switch name: switches("adMetaSwitch")
            // reads adMetaSwitchappOpenAdSwitch, then adMetaSwitchcBiddingSwitch and the four
            // others, in Insets order.
            fun switches(group: String) = Insets(
                int(group + "appOpenAdSwitch"),
                int(group + "cBiddingSwitch"),
                int(group + "cBiddingApiSwitch"),
                int(group + "cBiddingNativeSwitch"),
                int(group + "cBiddingBannerSwitch"),
                int(group + "cBiddingEstimateSwitch"),
            )
            StorageLocations(
                long("uid"),
                long("cdStartTime"),
                switches("adSwitch"),
                switches("adGoogleSwitch"),
                switches("adMetaSwitch"),
                switches("adOtherSwitch"),
                Size3(int("frequencycd"), int("frequencynumber"), int("frequencyinterval")),
            )
        }
}
