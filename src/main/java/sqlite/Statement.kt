package sqlite

/**
 * A prepared SQL statement of a [Connection]: values are bound by their 1-based position, [step]
 * runs it or moves to the next result row, and the column getters (0-based) read that row.
 * The statement is androidx.sqlite's SQLiteStatement as the DAOs use it; Room 2.6.1, which the
 * build has, has no such class, so the project keeps its own (see database.SupportConnection).
 */
interface Statement : AutoCloseable {
    fun bindBlob(index: Int, value: ByteArray)

    fun bindDouble(index: Int, value: Double)

    fun bindLong(index: Int, value: Long)

    fun bindText(index: Int, value: String)

    /** The same as [bindText]. */
    fun bindString(index: Int, value: String) = bindText(index, value)

    fun bindNull(index: Int)

    fun getBlob(index: Int): ByteArray

    fun getDouble(index: Int): Double

    fun getLong(index: Int): Long

    fun getText(index: Int): String

    /** The same as [getText]. */
    fun getString(index: Int): String = getText(index)

    fun isNull(index: Int): Boolean

    fun getColumnCount(): Int

    fun getColumnName(index: Int): String

    /** All column names of the result, in order. */
    fun getColumnNames(): List<String> = List(getColumnCount()) { getColumnName(it) }

    /**
     * Runs the statement: a query moves to its next row and answers whether there is one;
     * any other statement is executed and answers false.
     */
    fun step(): Boolean

    /** Rewinds the statement so that it can run again with the same bindings. */
    fun reset()

    fun clearBindings()

    override fun close()
}
