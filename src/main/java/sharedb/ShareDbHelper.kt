package sharedb

import androidx.room.RoomDatabase
import codec.AttachmentCodec
import codec.RecipientCodec
import contactdao.TaskRunner
import database.SqlStatement
import dbutil.SchemaHelper
import persistence.BaseEntityAdapter
import share.model.ShareContent

/**
 * The DAO of ContactDataBase over its [MessagesTable]: reads the messages of a channel, saves
 * messages (a message saved again replaces its row) and deletes them. Each call runs on the
 * caller's thread (app.background2.CacheHolder calls it off the main thread).
 */
open class ShareDbHelper(@JvmField val database: RoomDatabase) : TaskRunner {

    @JvmField
    val attachmentCodec = AttachmentCodec()

    @JvmField
    val recipientCodec = RecipientCodec()

    /** Writes one row per message. */
    @JvmField
    val writer = object : BaseEntityAdapter<SqlStatement, ShareContent>() {
        override fun createQuery(): String = MessagesTable.INSERT

        override fun bind(statement: SqlStatement, entity: ShareContent) {
            statement.bindLong(1, entity.createdAt)
            statement.bindText(2, entity.subject)
            statement.bindText(3, entity.body)
            statement.bindLong(4, entity.expiresAt)
            statement.bindText(5, attachmentCodec.encode(entity.attachments))
            statement.bindText(6, recipientCodec.encode(entity.recipients))
            statement.bindLong(7, entity.channel.code.toLong())
        }
    }

    override fun loadByChannel(channel: Int): List<ShareContent> =
        SchemaHelper.perform(database, true, false, EntryLoaderFunction(MessagesTable.SELECT_BY_CHANNEL, channel, this))

    override fun insertAll(items: List<ShareContent>) {
        SchemaHelper.perform(database, false, true) { writer.insert(it, items) }
    }

    override fun deleteById(id: Long): Int = SchemaHelper.perform(database, false, true) { db ->
        db.prepare(MessagesTable.DELETE_BY_ID).use {
            it.bindLong(1, id)
            it.step()
        }
        db.prepare("SELECT changes()").use { if (it.step()) it.getLong(0).toInt() else 0 }
    }

    override fun deleteByChannel(channel: Int): Int = SchemaHelper.perform(database, false, true) { db ->
        db.prepare(MessagesTable.DELETE_BY_CHANNEL).use {
            it.bindLong(1, channel.toLong())
            it.step()
        }
        db.prepare("SELECT changes()").use { if (it.step()) it.getLong(0).toInt() else 0 }
    }
}
