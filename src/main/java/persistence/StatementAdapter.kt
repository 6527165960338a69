package persistence

import database.SqlStatement

/** An entity adapter for entities of type [T] that binds to a [SqlStatement]. */
abstract class StatementAdapter<T> : BaseEntityAdapter<SqlStatement, T>()
