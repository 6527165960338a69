package contacts

import androidx.room.RoomDatabase
import contactdao.TaskRunner

/** The [TaskRunner] of ContactDataBase, over the database it was created for. */
class ContactDao(@JvmField val database: RoomDatabase) : TaskRunner
