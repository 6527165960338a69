package persistence

import sqlite.Statement

/** An entity adapter that binds to a [Statement]. */
abstract class EntityAdapter : BaseEntityAdapter<Statement, Any?>()
