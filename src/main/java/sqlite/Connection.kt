package sqlite

/**
 * A connection to an open database that prepares [Statement]s (androidx.sqlite's SQLiteConnection
 * as the DAOs use it). database.SqlDatabase is the connection Room's database hands out.
 */
interface Connection : AutoCloseable {
    fun prepare(sql: String): Statement

    override fun close()
}
