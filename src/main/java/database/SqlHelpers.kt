package database

import android.database.SQLException

/**
 * Throws an <code>SQLException</code> with the given message.
 *
 *
 * If <code>msg</code> is not null, it will be appended to the
 * exception message.
 *
 * @param errorCode error code to report
 * @param msg optional message appended after the error code.
 */
fun throwSqlException(errorCode: Int, msg: String?) {
    val msgBuilder = StringBuilder()
    msgBuilder.append("Error code: $errorCode")
    if (msg != null) {
        msgBuilder.append(", message: $msg")
    }
    throw SQLException(msgBuilder.toString())
}

/**
 * Prepares [sql], steps the statement once and closes it.
 */
fun DbConnection.execute(sql: String) {
    prepare(sql).use {
        it.step()
    }
}
