package sharedb

import database.SqlDatabase
import share.model.ScanPriority
import share.model.ShareContent

/**
 * The rows of app.edgetoedge.EntryLoaderFunction kind 1, under the same name (that class stays out
 * of the build: its kind 0 is a navigation-action lambda). Runs [sql] with [index] bound to its one
 * placeholder and reads each row, in the column order of [MessagesTable]: id, title, body, timestamp,
 * the attachments and the recipients (JSON text; unreadable text is an empty list) and the priority
 * code ([ScanPriority.DEFAULT] for an unknown one). The code looks the columns up by names it hides,
 * so they are read by position.
 */
class EntryLoaderFunction(
    private val sql: String,
    private val index: Int,
    private val dbHelper: ShareDbHelper,
) : (SqlDatabase) -> List<ShareContent> {

    override fun invoke(db: SqlDatabase): List<ShareContent> {
        val statement = db.prepare(sql)
        try {
            statement.bindLong(1, index.toLong())
            val list = ArrayList<ShareContent>()
            while (statement.step()) {
                val id = statement.getLong(0)
                val title = statement.getText(1)
                val body = statement.getText(2)
                val timestamp = statement.getLong(3)
                val attachments = dbHelper.attachmentCodec.decode(statement.getText(4))
                val recipients = dbHelper.recipientCodec.decode(statement.getText(5))
                val priority = ScanPriority.of(statement.getLong(6).toInt())
                list.add(ShareContent(id, title, body, timestamp, recipients, attachments, priority))
            }
            return list
        } finally {
            statement.close()
        }
    }
}
