package schema

import androidx.room.util.dropFtsSyncTriggers
import database.SqlDatabase

object SchemaHelper {
    /**
     * Drops the triggers Room keeps full-text-search tables in step with (Room's
     * DBUtil.dropFtsSyncTriggers); they are created again when the tables are observed.
     */
    @JvmStatic
    fun apply(connection: SqlDatabase) {
        dropFtsSyncTriggers(connection.supportDatabase)
    }
}
