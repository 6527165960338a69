package storage

import database.SqlStatement
import persistence.BaseEntityAdapter

/** An entity adapter that binds to a [SqlStatement]. */
abstract class EntityAdapter : BaseEntityAdapter<SqlStatement, Any?>()
