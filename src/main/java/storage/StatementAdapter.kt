package storage

import persistence.BaseEntityAdapter
import sqlite.Statement

/** An entity adapter that binds to a [Statement]. */
abstract class StatementAdapter : BaseEntityAdapter<Statement, Any?>()
