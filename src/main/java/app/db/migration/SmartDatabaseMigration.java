/*
 * Declares a fixed database layout to a Migration superclass and builds, removes and checks the
 * tables in it. The constructor passes 1 and two decoded strings to Migration. createAllTables and
 * dropAllTables each execute a fixed sequence of decoded statements against the connection they
 * are given. onValidateSchema compares thirteen hard-coded table layouts with what
 * TableInfo.Reader finds in the database, and it stops at the first table that differs. The only
 * instance state is the SmartDatabase_Impl given to the constructor, and only onOpen uses it.
 * Every name, type and statement text comes from AttestationService.decode at the moment it is
 * used.
 */
package app.db.migration;

import attest.AttestationService;

import com.priratec.recovery.valuesper.helper.database.SmartDatabase_Impl;

import database.SqlDatabase;
import database.SqlHelpersKt;


import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import schema.SchemaHelper;
import schema.TableInfo;

/**
 * Every override is final and the class is final, so a subclass cannot change these hooks. Callers
 * get this behavior only through the Migration methods it overrides.
 */
public final class SmartDatabaseMigration extends Migration {
   /**
    * Set once in the constructor and never reassigned. onOpen is the only method that reads it,
    * and it does so to hand each opened connection back to the owning database object.
    */
   public final SmartDatabase_Impl database;

   public SmartDatabaseMigration(SmartDatabase_Impl database) {
      // Passes 1 and two strings decoded on each construction to Migration; what Migration does
      // with these three values is defined there, not in this class.
      super(1, AttestationService.decode(""), AttestationService.decode(""));
      this.database = database;
   }

   /**
    * Executes thirteen decoded statements on db, one call per statement, with nothing between
    * them. The connection is neither opened nor closed here, so the caller owns its lifetime and
    * any surrounding transaction.
    */
   @Override
   public final void createAllTables(SqlDatabase db) {
      // The statements run strictly in the order written. If execute throws partway, the exception
      // leaves this method and the remaining statements do not run, while the ones already
      // executed stay applied as far as this method is concerned. Reordering these lines changes
      // the order in which the database sees them.
      SqlHelpersKt.execute(db, AttestationService.decode(""));
      SqlHelpersKt.execute(db, AttestationService.decode(""));
      SqlHelpersKt.execute(db, AttestationService.decode(""));
      SqlHelpersKt.execute(db, AttestationService.decode(""));
      SqlHelpersKt.execute(db, AttestationService.decode(""));
      SqlHelpersKt.execute(db, AttestationService.decode(""));
      SqlHelpersKt.execute(db, AttestationService.decode(""));
      SqlHelpersKt.execute(db, AttestationService.decode(""));
      SqlHelpersKt.execute(db, AttestationService.decode(""));
      SqlHelpersKt.execute(db, AttestationService.decode(""));
      SqlHelpersKt.execute(db, AttestationService.decode(""));
      SqlHelpersKt.execute(db, AttestationService.decode(""));
      SqlHelpersKt.execute(db, AttestationService.decode(""));
   }

   /**
    * Does nothing before a migration step; db is neither read nor changed here.
    */
   @Override
   public final void onPreMigrate(SqlDatabase db) {
   }

   /**
    * Executes fifteen decoded statements on db in the written order. As in createAllTables,
    * nothing is caught, so a failing statement ends the method and leaves the later statements
    * unexecuted.
    */
   @Override
   public final void dropAllTables(SqlDatabase db) {
      // The first of the fifteen statements. Each later line depends only on the earlier ones
      // having completed without throwing, because there is no error handling between them.
      SqlHelpersKt.execute(db, AttestationService.decode(""));
      SqlHelpersKt.execute(db, AttestationService.decode(""));
      SqlHelpersKt.execute(db, AttestationService.decode(""));
      SqlHelpersKt.execute(db, AttestationService.decode(""));
      SqlHelpersKt.execute(db, AttestationService.decode(""));
      SqlHelpersKt.execute(db, AttestationService.decode(""));
      SqlHelpersKt.execute(db, AttestationService.decode(""));
      SqlHelpersKt.execute(db, AttestationService.decode(""));
      SqlHelpersKt.execute(db, AttestationService.decode(""));
      SqlHelpersKt.execute(db, AttestationService.decode(""));
      SqlHelpersKt.execute(db, AttestationService.decode(""));
      SqlHelpersKt.execute(db, AttestationService.decode(""));
      SqlHelpersKt.execute(db, AttestationService.decode(""));
      SqlHelpersKt.execute(db, AttestationService.decode(""));
      SqlHelpersKt.execute(db, AttestationService.decode(""));
   }

   /**
    * Called with an opened connection. The result of mediaDao is discarded, so the call matters
    * only for whatever SmartDatabase_Impl does with db.
    */
   @Override
   public final void onOpen(SqlDatabase db) {
      // Relies on the field set in the constructor. If the constructor was given null, this line
      // throws NullPointerException.
      this.database.mediaDao(db);
   }

   /**
    * Delegates creation work entirely to SchemaHelper.apply on the same connection. This class
    * adds no statements of its own at this point, separate from the thirteen in createAllTables.
    */
   @Override
   public final void onCreate(SqlDatabase db) {
      SchemaHelper.apply(db);
   }

   /**
    * Does nothing after a migration step; any follow-up work would have to be added here.
    */
   @Override
   public final void onPostMigrate(SqlDatabase db) {
   }

   // Compares each expected table layout with the one read from the database; the first mismatch fails validation.
   @Override
   public final Migration.ValidationResult onValidateSchema(SqlDatabase db) {
      // A new LinkedHashMap is created for every table, so one table's columns never leak into the
      // next expected layout. The map keeps insertion order, and a second put with the same
      // decoded key would replace the earlier column and shrink the expected layout by one.
      Map columns = new LinkedHashMap<>();
      // Each of the thirteen tables has exactly one column whose leading int argument is 1, and
      // all its other columns pass 0. In this first table that column is the first one put into
      // the map.
      TableInfo.Column column = new TableInfo.Column(1, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      // This is the eleventh and last column of the first table, and it is its only column whose
      // boolean argument is false; the other ten pass true.
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, false, 1);
      columns.put(AttestationService.decode(""), column);
      // Both sets stay empty, so every expected layout in this method declares no foreign keys and
      // no indices. The same holds for all thirteen tables, since each one gets fresh empty sets.
      LinkedHashSet foreignKeys = new LinkedHashSet<>();
      LinkedHashSet indices = new LinkedHashSet<>();
      // The expected layout pairs a decoded table name with the eleven columns above. The lookup
      // on the next line must decode the same name, or the comparison is made against a different
      // table.
      TableInfo expected = new TableInfo(AttestationService.decode(""), columns, foreignKeys, indices);
      // Reads the table's current layout from db. The read happens only after the expected layout
      // is fully built, and it is the first of at most thirteen reads.
      TableInfo found = TableInfo.Reader.read(db, AttestationService.decode(""));
      // Equality is decided by TableInfo.equals. For example, if this first table differs, the
      // method returns here after one read and the remaining twelve tables are never read.
      if (!expected.equals(found)) {
         // The message is a decoded prefix, then expected.toString(), a decoded separator, and
         // found.toString(). Putting both layouts in the message lets a failure show what differed
         // without a second read.
         return new Migration.ValidationResult(false, AttestationService.decode("") + expected + AttestationService.decode("") + found);
      }

      // Second table: twenty-nine columns, all with a true boolean. The leading 1 is on its first
      // column, and every later column passes 0.
      columns = new LinkedHashMap<>();
      column = new TableInfo.Column(1, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      // Fresh empty sets replace the previous table's sets. Reusing the old instances would still
      // be empty, but new ones keep each table's expected layout independent.
      foreignKeys = new LinkedHashSet<>();
      indices = new LinkedHashSet<>();
      expected = new TableInfo(AttestationService.decode(""), columns, foreignKeys, indices);
      // Reached only if the first table matched, because a mismatch there already returned. Two
      // reads have happened by the time this one completes.
      found = TableInfo.Reader.read(db, AttestationService.decode(""));
      if (!expected.equals(found)) {
         return new Migration.ValidationResult(false, AttestationService.decode("") + expected + AttestationService.decode("") + found);
      }

      // Third table: nine columns, all true, with the leading 1 on the first. A mismatch here
      // returns after three reads and skips the other ten tables.
      columns = new LinkedHashMap<>();
      column = new TableInfo.Column(1, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      foreignKeys = new LinkedHashSet<>();
      indices = new LinkedHashSet<>();
      expected = new TableInfo(AttestationService.decode(""), columns, foreignKeys, indices);
      found = TableInfo.Reader.read(db, AttestationService.decode(""));
      if (!expected.equals(found)) {
         return new Migration.ValidationResult(false, AttestationService.decode("") + expected + AttestationService.decode("") + found);
      }

      // Fourth table: seven columns, all true, with the leading 1 on the first. Each block follows
      // the same steps: build columns, wrap them in a TableInfo, read from db, and return on
      // inequality.
      columns = new LinkedHashMap<>();
      column = new TableInfo.Column(1, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      foreignKeys = new LinkedHashSet<>();
      indices = new LinkedHashSet<>();
      expected = new TableInfo(AttestationService.decode(""), columns, foreignKeys, indices);
      found = TableInfo.Reader.read(db, AttestationService.decode(""));
      if (!expected.equals(found)) {
         return new Migration.ValidationResult(false, AttestationService.decode("") + expected + AttestationService.decode("") + found);
      }

      // Fifth table: seventeen columns. Unlike the other twelve tables, its first column passes 0
      // and its leading 1 sits on the last column put into the map.
      columns = new LinkedHashMap<>();
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      // The twelfth column of the fifth table is the only one in this table whose boolean argument
      // is false.
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, false, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      // This is the only column across all thirteen tables whose fourth argument is a decoded
      // string instead of null. A found column must match that value as well for TableInfo.equals
      // to succeed.
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), AttestationService.decode(""), true, 1);
      columns.put(AttestationService.decode(""), column);
      // The seventeenth and last column of the fifth table carries this table's single leading 1.
      // Because the map keeps insertion order, this column stays last in the expected layout's
      // map.
      column = new TableInfo.Column(1, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      foreignKeys = new LinkedHashSet<>();
      indices = new LinkedHashSet<>();
      expected = new TableInfo(AttestationService.decode(""), columns, foreignKeys, indices);
      // Reaching this read means four tables already matched. A mismatch here returns after five
      // reads and skips eight tables.
      found = TableInfo.Reader.read(db, AttestationService.decode(""));
      if (!expected.equals(found)) {
         return new Migration.ValidationResult(false, AttestationService.decode("") + expected + AttestationService.decode("") + found);
      }

      // Sixth table: twelve columns, all true, with the leading 1 on the first.
      columns = new LinkedHashMap<>();
      column = new TableInfo.Column(1, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      foreignKeys = new LinkedHashSet<>();
      indices = new LinkedHashSet<>();
      expected = new TableInfo(AttestationService.decode(""), columns, foreignKeys, indices);
      found = TableInfo.Reader.read(db, AttestationService.decode(""));
      if (!expected.equals(found)) {
         return new Migration.ValidationResult(false, AttestationService.decode("") + expected + AttestationService.decode("") + found);
      }

      // Seventh table: the smallest layout, with two columns, both true. The first carries the
      // leading 1.
      columns = new LinkedHashMap<>();
      column = new TableInfo.Column(1, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      foreignKeys = new LinkedHashSet<>();
      indices = new LinkedHashSet<>();
      expected = new TableInfo(AttestationService.decode(""), columns, foreignKeys, indices);
      found = TableInfo.Reader.read(db, AttestationService.decode(""));
      if (!expected.equals(found)) {
         return new Migration.ValidationResult(false, AttestationService.decode("") + expected + AttestationService.decode("") + found);
      }

      // Eighth table: four columns, all true, with the leading 1 on the first.
      columns = new LinkedHashMap<>();
      column = new TableInfo.Column(1, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      foreignKeys = new LinkedHashSet<>();
      indices = new LinkedHashSet<>();
      expected = new TableInfo(AttestationService.decode(""), columns, foreignKeys, indices);
      found = TableInfo.Reader.read(db, AttestationService.decode(""));
      if (!expected.equals(found)) {
         return new Migration.ValidationResult(false, AttestationService.decode("") + expected + AttestationService.decode("") + found);
      }

      // Ninth table: three columns, all true, with the leading 1 on the first.
      columns = new LinkedHashMap<>();
      column = new TableInfo.Column(1, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      foreignKeys = new LinkedHashSet<>();
      indices = new LinkedHashSet<>();
      expected = new TableInfo(AttestationService.decode(""), columns, foreignKeys, indices);
      found = TableInfo.Reader.read(db, AttestationService.decode(""));
      if (!expected.equals(found)) {
         return new Migration.ValidationResult(false, AttestationService.decode("") + expected + AttestationService.decode("") + found);
      }

      // Tenth table: four columns, all true, with the leading 1 on the first. Its shape is the
      // same as the eighth table, but the names come from separate decode calls.
      columns = new LinkedHashMap<>();
      column = new TableInfo.Column(1, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      foreignKeys = new LinkedHashSet<>();
      indices = new LinkedHashSet<>();
      expected = new TableInfo(AttestationService.decode(""), columns, foreignKeys, indices);
      found = TableInfo.Reader.read(db, AttestationService.decode(""));
      if (!expected.equals(found)) {
         return new Migration.ValidationResult(false, AttestationService.decode("") + expected + AttestationService.decode("") + found);
      }

      // Eleventh table: six columns, all true, with the leading 1 on the first.
      columns = new LinkedHashMap<>();
      column = new TableInfo.Column(1, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      foreignKeys = new LinkedHashSet<>();
      indices = new LinkedHashSet<>();
      expected = new TableInfo(AttestationService.decode(""), columns, foreignKeys, indices);
      found = TableInfo.Reader.read(db, AttestationService.decode(""));
      if (!expected.equals(found)) {
         return new Migration.ValidationResult(false, AttestationService.decode("") + expected + AttestationService.decode("") + found);
      }

      // Twelfth table: three columns, all true, with the leading 1 on the first.
      columns = new LinkedHashMap<>();
      column = new TableInfo.Column(1, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      foreignKeys = new LinkedHashSet<>();
      indices = new LinkedHashSet<>();
      expected = new TableInfo(AttestationService.decode(""), columns, foreignKeys, indices);
      found = TableInfo.Reader.read(db, AttestationService.decode(""));
      if (!expected.equals(found)) {
         return new Migration.ValidationResult(false, AttestationService.decode("") + expected + AttestationService.decode("") + found);
      }

      // Thirteenth and last table: nine columns with the leading 1 on the first. Five of its
      // columns, the third, sixth, seventh, eighth and ninth, pass false; the other four pass
      // true.
      columns = new LinkedHashMap<>();
      column = new TableInfo.Column(1, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, false, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, true, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, false, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, false, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, false, 1);
      columns.put(AttestationService.decode(""), column);
      column = new TableInfo.Column(0, AttestationService.decode(""), AttestationService.decode(""), (String)null, false, 1);
      columns.put(AttestationService.decode(""), column);
      foreignKeys = new LinkedHashSet<>();
      indices = new LinkedHashSet<>();
      expected = new TableInfo(AttestationService.decode(""), columns, foreignKeys, indices);
      // The last of the thirteen reads. It runs only if all twelve earlier tables compared equal.
      found = TableInfo.Reader.read(db, AttestationService.decode(""));
      if (!expected.equals(found)) {
         return new Migration.ValidationResult(false, AttestationService.decode("") + expected + AttestationService.decode("") + found);
      }

      // Reached only when all thirteen expected layouts equal what was read. Success carries a
      // null message, so callers should read the text only when the flag is false.
      return new Migration.ValidationResult(true, (String)null);
   }
}
