package com.priratec.recovery.valuesper.repository.contact.db

import roomdb.BaseDatabase

abstract class ContactDataBase : BaseDatabase() {
    abstract fun getContactDao(): contactdao.TaskRunner

    /** The messages table (sharedb.MessagesTable), which the open callback does not name. */
    override fun createDeclaredTables(connection: database.SqlDatabase) {
        connection.execSQL(sharedb.MessagesTable.CREATE)
    }
}
