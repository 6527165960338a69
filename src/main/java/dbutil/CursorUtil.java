package dbutil;

import sqlite.Statement;

/**
 * Finds a result column of a statement by its name.
 */
public class CursorUtil {

    /**
     * The index of the column called {@code name}; a name that is not found is also looked up
     * quoted in backticks, as SQLite names some result columns.
     *
     * @throws IllegalArgumentException when the statement has no such column
     */
    public static int columnIndex(Statement statement, String name) {
        int index = find(statement, name);
        if (index < 0) {
            index = find(statement, "`" + name + "`");
        }
        if (index < 0) {
            throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: "
                    + statement.getColumnNames());
        }
        return index;
    }

    /** The same as {@link #columnIndex}. */
    public static int getColumnIndexOrThrow(Statement statement, String name) {
        return columnIndex(statement, name);
    }

    private static int find(Statement statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        return -1;
    }
}
