/*
 * Supplies the concrete ContactDataBase: it creates the single contact DAO lazily and returns it
 * from getContactDao. Its setup overrides give an invalidation tracker over one table, a
 * ContactDbCallback for opening, and no type converters or auto-migrations.
 */
package com.priratec.recovery.valuesper.repository.contact.db

import app.db.contacts.ContactDbCallback
import roomdb.OpenCallback
import text.StringDecoder
import kotlin.reflect.KClass

class ContactDataBase_Impl : ContactDataBase() {
    // The DAO is created on first access
    @JvmField
    val _contactDao: Lazy<contactdao.TaskRunner> = lazy { ContactDao_DatabaseManager_Impl(this) }

    override fun createInvalidationTracker(): androidx.room.InvalidationTracker {
        val _shadowTablesMap: LinkedHashMap<String, String> = LinkedHashMap()
        val _viewTables: LinkedHashMap<String, Set<String>> = LinkedHashMap()
        // Watches one table, whose name comes from StringDecoder.decode, with no shadow tables or
        // views.
        return androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(""))
    }

    override fun createOpenCallback(): OpenCallback = ContactDbCallback(this)

    override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<out Any>, List<KClass<out Any>>> {
        val _typeConvertersMap: LinkedHashMap<KClass<out Any>, List<KClass<out Any>>> = LinkedHashMap<KClass<out Any>, List<KClass<out Any>>>()
        // The empty list records that the DAO needs no type converters.
        _typeConvertersMap.put(contactdao.TaskRunner::class, emptyList())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<Any>> {
        val _autoMigrationSpecsSet: LinkedHashSet<KClass<Any>> = LinkedHashSet<KClass<Any>>()
        return _autoMigrationSpecsSet
    }

    override fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>):
            List<Any> {
        val _autoMigrations: MutableList<Any> = mutableListOf()
        return _autoMigrations
    }

    override fun getContactDao(): contactdao.TaskRunner = _contactDao.value
}
