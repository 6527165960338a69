package com.priratec.recovery.valuesper.repository.contact.db

import roomdb.BaseDatabase

abstract class ContactDataBase : BaseDatabase() {
    abstract fun getContactDao(): contactdao.TaskRunner
}
