package com.priratec.recovery.valuesper.repository.contact.db

/** The DAO implementation ContactDataBase_Impl creates, under the name it creates it by. */
typealias ContactDao_DatabaseManager_Impl = contacts.ContactDao
