package app.db.contacts

import com.priratec.recovery.valuesper.repository.contact.db.ContactDataBase_Impl
import database.SqlDatabase
import roomdb.OpenCallback

/**
 * The open callback of ContactDataBase (schema version 1). Its table and identity hash are not
 * in the code, so it creates and drops nothing and checks nothing; on every open it starts the
 * database's invalidation tracker.
 */
class ContactDbCallback(private val database: ContactDataBase_Impl) : OpenCallback(1, "", "") {
    override fun createAllTables(connection: SqlDatabase) {
    }

    override fun dropAllTables(connection: SqlDatabase) {
    }

    override fun onCreate(connection: SqlDatabase) {
    }

    override fun onOpen(connection: SqlDatabase) {
        database.mediaDao(connection)
    }
}
