/*
 * Closeable contract for binding long, double, string, blob or null values to indexed parameters,
 * and for clearing them.
 */
package db.helper;

import java.io.Closeable;

public interface ProgramBinder
  extends Closeable
{
  void bindLong(int index, long value);

  void bindDouble(int index, double value);

  void bindString(int index, String value);

  void bindBlob(int index, byte[] value);

  void bindNull(int index);

  void clearBindings();
}
