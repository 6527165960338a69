package db.helper;

import sqlite.DialogContinuation;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;

import app.support.DatabaseFactory.FailureDispatchTask.Query;

import java.io.Closeable;

public interface SupportDatabase
  extends Closeable
{
  void setTransactionSuccessful();

  boolean isOpen();

  void forceWalCheckpoint();

  void beginTransaction();

  void beginTransactionNonExclusive();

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

  DialogContinuation compileStatement(String sql);

  Cursor query(Query query);
}
