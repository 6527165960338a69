package contacts

import androidx.room.RoomDatabase
import sharedb.ShareDbHelper

/** The [contactdao.TaskRunner] of ContactDataBase, over the database it was created for. */
class ContactDao(database: RoomDatabase) : ShareDbHelper(database)
