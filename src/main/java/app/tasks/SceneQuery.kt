/*
 * Reads the ad units of one placement from SmartAdData on the SqlDatabase passed in. It binds the
 * scene to the statement's only parameter and maps every row, in query order, to a FontCacheKey.
 */
package app.tasks

import app.core2.FontCacheKey
import database.SqlDatabase
import dbutil.CursorUtil

/**
 * The read task SmartAdDaoImpl.queryByScene runs with [kind] 1: the ad units of the placement
 * [scene] in waterfall order, lowest priority number first.
 */
class SceneQuery(val scene: String, val kind: Int) : (Any?) -> Any? {
    /**
     * Equal priorities are ordered by uid. For example, priorities 2, 1, 1 with uids 5, 9, 3 come
     * back as uids 3, 9, 5.
     */
    override fun invoke(p1: Any?): Any? =
        (p1 as SqlDatabase).prepare("SELECT * FROM SmartAdData WHERE scene = ? ORDER BY priority, uid").use { statement ->
            statement.bindText(1, scene)
            // Indexes are looked up by column name once, so the row reads do not depend on the
            // table's column order.
            val uid = CursorUtil.columnIndex(statement, "uid")
            val sceneColumn = CursorUtil.columnIndex(statement, "scene")
            val category = CursorUtil.columnIndex(statement, "category")
            val adId = CursorUtil.columnIndex(statement, "adId")
            val adSource = CursorUtil.columnIndex(statement, "adSource")
            val model = CursorUtil.columnIndex(statement, "model")
            val priority = CursorUtil.columnIndex(statement, "priority")
            val cacheSwitch = CursorUtil.columnIndex(statement, "cacheSwitch")
            val validTime = CursorUtil.columnIndex(statement, "validTime")
            val channelSwitch = CursorUtil.columnIndex(statement, "channelSwitch")
            val tpDefaultConfig = CursorUtil.columnIndex(statement, "tpDefaultConfig")
            val units = ArrayList<FontCacheKey>()
            while (statement.step()) {
                // Every integer column except uid is narrowed from Long to Int. tpDefaultConfig is
                // checked for SQL NULL first, so a missing config stays null instead of being read
                // as text.
                units.add(
                    FontCacheKey(
                        statement.getLong(uid),
                        statement.getText(sceneColumn),
                        statement.getLong(category).toInt(),
                        statement.getText(adId),
                        statement.getText(adSource),
                        statement.getText(model),
                        statement.getLong(priority).toInt(),
                        statement.getLong(cacheSwitch).toInt(),
                        statement.getLong(validTime).toInt(),
                        statement.getLong(channelSwitch).toInt(),
                        if (statement.isNull(tpDefaultConfig)) null else statement.getText(tpDefaultConfig),
                    ),
                )
            }
            units
        }
}
