package ad.bidding.store.task

import database.SqlDatabase

/**
 * The database cases of app.edgetoedge.DbMaintenanceTask that the ad DAOs run, by the same kinds:
 * 2 empties AdPlatformRuleData, 3 LorlaTecData and 4 SmartAdData.
 */
class DbMaintenanceTask(private val taskType: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val sql = when (taskType) {
            2 -> "delete from AdPlatformRuleData"
            3 -> "delete from LorlaTecData"
            4 -> "delete from SmartAdData"
            else -> throw IllegalArgumentException("no database task of kind $taskType")
        }
        val stmt = (input as SqlDatabase).compileStatement(sql)
        try { stmt.step() } finally { stmt.close() }
        return Unit
    }
}
