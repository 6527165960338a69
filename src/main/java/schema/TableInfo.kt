package schema

import database.SqlDatabase
import androidx.room.util.TableInfo as RoomTableInfo

/**
 * The layout of one table (name, columns, foreign keys, indices) as a database expects it or as
 * [Reader.read] finds it; two layouts are equal when Room's TableInfo of both is.
 */
class TableInfo private constructor(@JvmField val info: RoomTableInfo) {

    constructor(name: String, columns: Map<String, Column>, foreignKeys: Set<*>, indices: Set<*>) : this(
        RoomTableInfo(
            name,
            columns.mapValues { it.value.column },
            foreignKeys.filterIsInstance<RoomTableInfo.ForeignKey>().toSet(),
            indices.filterIsInstance<RoomTableInfo.Index>().toSet(),
        ),
    )

    override fun equals(other: Any?): Boolean = other is TableInfo && info == other.info

    override fun hashCode(): Int = info.hashCode()

    override fun toString(): String = info.toString()

    /**
     * One column: its place in the primary key (0 when not in it), name, declared type, default
     * value, whether it is NOT NULL, and where the description comes from (Room's CREATED_FROM_*).
     */
    class Column(
        primaryKeyPosition: Int,
        name: String,
        type: String,
        defaultValue: String?,
        notNull: Boolean,
        createdFrom: Int,
    ) {
        @JvmField
        val column = RoomTableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)

        override fun equals(other: Any?): Boolean = other is Column && column == other.column

        override fun hashCode(): Int = column.hashCode()

        override fun toString(): String = column.toString()
    }

    object Reader {
        /** Reads the layout of the table [tableName] from the database. */
        @JvmStatic
        fun read(connection: SqlDatabase, tableName: String): TableInfo =
            TableInfo(RoomTableInfo.read(connection.supportDatabase, tableName))
    }
}
