/*
 * Closeable database contract covering transaction control, state checks, raw and compiled SQL,
 * updates and queries.
 */
package db.helper;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.io.Closeable;

public interface SupportDatabase
  extends Closeable
{
  void setTransactionSuccessful();

  boolean isOpen();

  void forceWalCheckpoint();

  void beginTransaction();

  void beginTransactionNonExclusive();

  /**
   * Falls back to beginTransaction unless an implementation overrides it, so callers get the same
   * transaction mode that beginTransaction gives.
   */
  default void beginTransactionDefault() {
    beginTransaction();
  }

  void endTransaction();

  boolean inTransaction();

  boolean isReadOnly();

  boolean isWriteAheadEnabled();

  void execSql(String sql)
      throws SQLException;

  void executeWithArgs(Object[] bindArgs)
      throws SQLException;

  int update(ContentValues values, Object[] whereClause);

  SupportSQLiteStatement compileStatement(String sql);

  Cursor query(SupportSQLiteQuery query);
}
