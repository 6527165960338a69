package sharedb

/**
 * The messages table of ContactDataBase, one row per [share.model.ShareContent]: its seven
 * properties, in the order app.edgetoedge.EntryLoaderFunction reads a row (id, title, body,
 * timestamp, attachments, recipients, priority). The lists are JSON text (codec.AttachmentCodec,
 * codec.RecipientCodec); `channel` is the [share.model.ScanPriority] code. The code hides the
 * table's own names, so the table and its columns are named after the entity and its properties.
 */
object MessagesTable {
    const val CREATE = "CREATE TABLE IF NOT EXISTS `messages` (`createdAt` INTEGER NOT NULL, " +
        "`subject` TEXT NOT NULL, `body` TEXT NOT NULL, `expiresAt` INTEGER NOT NULL, " +
        "`attachments` TEXT NOT NULL, `recipients` TEXT NOT NULL, `channel` INTEGER NOT NULL, " +
        "PRIMARY KEY(`createdAt`))"

    /** The messages of one channel, newest first. */
    const val SELECT_BY_CHANNEL = "SELECT `createdAt`, `subject`, `body`, `expiresAt`, `attachments`, " +
        "`recipients`, `channel` FROM `messages` WHERE `channel` = ? ORDER BY `createdAt` DESC"

    /** A message keeps its id: saving it again (in another channel) replaces the row. */
    const val INSERT = "INSERT OR REPLACE INTO `messages` (`createdAt`, `subject`, `body`, `expiresAt`, " +
        "`attachments`, `recipients`, `channel`) VALUES (?, ?, ?, ?, ?, ?, ?)"

    const val DELETE_BY_ID = "DELETE FROM `messages` WHERE `createdAt` = ?"

    const val DELETE_BY_CHANNEL = "DELETE FROM `messages` WHERE `channel` = ?"
}
