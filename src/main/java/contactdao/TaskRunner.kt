package contactdao

import share.model.ShareContent

/**
 * The DAO of ContactDataBase (ContactDataBase_Impl lists it with no type converters): the messages
 * table ([sharedb.MessagesTable]); [sharedb.ShareDbHelper] implements it.
 */
interface TaskRunner {
    /** The messages whose channel is [channel] (a share.model.ScanPriority code), newest first. */
    fun loadByChannel(channel: Int): List<ShareContent>

    /** Saves the messages; a message already stored is replaced. */
    fun insertAll(items: List<ShareContent>)

    /** Deletes the message with this id; answers the number of rows deleted. */
    fun deleteById(id: Long): Int

    /** Deletes the messages of a channel; answers the number of rows deleted. */
    fun deleteByChannel(channel: Int): Int
}
