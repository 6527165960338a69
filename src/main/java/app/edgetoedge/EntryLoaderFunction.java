/*
 * Serves two uses, chosen by constructor. Kind 0 fills a navigation action: it sets the
 * destination from index and builds nav options with a kind 0 DispatchFunction, which pops up to
 * the captured id or to the builder's id. Kind 1 runs the query text held in dbName against the
 * database passed in, binds index to parameter 1, and maps each row to a ShareContent, returning
 * the list. Attachments, recipients and priority are decoded leniently, so bad JSON or an unknown
 * priority code does not abort the load.
 */
package app.edgetoedge;

import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;

import app.recovery.support.SerializerWrapper;

import share.model.Attachment;
import share.model.Recipient;
import share.model.ScanPriority;
import share.model.ShareContent;

import database.SqlDatabase;
import database.SqlStatement;

import sharedb.ShareDbHelper;

import codec.AttachmentCodec;
import codec.RecipientCodec;

import json.JsonCodec;

import serial.ValueSerializer;

import sqlutil.StatementColumns;

import text.TextResolver;

import androidx.navigation.NavActionBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class EntryLoaderFunction implements Function1 {

    public final int kind;
    public final Object dbName;
    public final Object holder;
    public final int index;

    /**
     * The Integer id and the destination builder go into the general fields so invoke can pass
     * them straight to DispatchFunction.
     */
    public EntryLoaderFunction(int index, final Integer id, final FragmentNavigatorDestinationBuilder NavHost) {
        this.kind = 0;
        this.index = index;
        this.dbName = id;
        this.holder = NavHost;
    }

    public EntryLoaderFunction(String dbName, int index, ShareDbHelper dbHelper) {
        this.kind = 1;
        this.dbName = dbName;
        this.index = index;
        this.holder = dbHelper;
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            switch (this.kind) {
                case 0:
                    NavActionBuilder continuation = (NavActionBuilder) p1;
                    continuation.setDestinationId(this.index);
                    continuation.navOptions(new DispatchFunction(0, dbName, holder));
                    return Unit.INSTANCE;
                default:
                    ShareDbHelper dbHelper = (ShareDbHelper) holder;
                    // For this kind, the string stored in dbName is what gets prepared as the SQL
                    // statement.
                    SqlStatement statement = ((SqlDatabase) p1).prepare((String) dbName);
                    ArrayList list;
                    try {
                        statement.bind(1, this.index);
                        // Column positions are resolved once, before stepping, and reused for
                        // every row.
                        int idColumn = StatementColumns.indexOf(statement, TextResolver.resolve(""));
                        int titleColumn = StatementColumns.indexOf(statement, TextResolver.resolve(""));
                        int bodyColumn = StatementColumns.indexOf(statement, TextResolver.resolve(""));
                        int timestampColumn = StatementColumns.indexOf(statement, TextResolver.resolve(""));
                        int attachmentsColumn = StatementColumns.indexOf(statement, TextResolver.resolve(""));
                        int recipientsColumn = StatementColumns.indexOf(statement, TextResolver.resolve(""));
                        int priorityColumn = StatementColumns.indexOf(statement, TextResolver.resolve(""));
                        list = new ArrayList<>();
                        // Each step advances one row, so a query with no rows returns an empty
                        // ArrayList.
                        while (statement.step()) {
                            long id = statement.getLong(idColumn);
                            String title = statement.getText(titleColumn);
                            String body = statement.getText(bodyColumn);
                            long timestamp = statement.getLong(timestampColumn);
                            String attachmentsJson = statement.getText(attachmentsColumn);
                            AttachmentCodec attachmentCodec = dbHelper.attachmentCodec;
                            List attachments;
                            // Unreadable attachment data falls back to an empty list
                            try {
                                JsonCodec json = attachmentCodec.json;
                                ValueSerializer serializer = Attachment.Companion.serializer();
                                attachments = (List) json.decode(new SerializerWrapper<>(serializer), attachmentsJson);
                            } catch (Exception e) {
                                attachments = EmptyList.INSTANCE;
                            }
                            String recipientsJson = statement.getText(recipientsColumn);
                            RecipientCodec recipientCodec = dbHelper.recipientCodec;
                            List recipients;
                            // Recipients use the same fallback: any decode exception yields an
                            // empty list instead of failing the row.
                            try {
                                JsonCodec json = recipientCodec.json;
                                ValueSerializer serializer = Recipient.Companion.serializer();
                                recipients = (List) json.decode(new SerializerWrapper<>(serializer), recipientsJson);
                            } catch (Exception e) {
                                recipients = EmptyList.INSTANCE;
                            }
                            int priorityCode = (int) statement.getLong(priorityColumn);
                            Iterator iterator = ScanPriority.entries.iterator();
                            Object match;
                            // This is a linear search over the enum entries. It stops at the first
                            // entry whose code equals priorityCode; once the entries run out it
                            // sets match to null and breaks, so the condition never dereferences
                            // null.
                            do {
                                if (!iterator.hasNext()) {
                                    match = null;
                                    break;
                                }
                                match = iterator.next();
                            } while (((ScanPriority) match).code != priorityCode);
                            ScanPriority found = (ScanPriority) match;
                            // An unmatched code, say 9 when no entry has code 9, falls back to
                            // DEFAULT.
                            ScanPriority priority = found == null ? ScanPriority.DEFAULT : found;
                            list.add(new ShareContent(id, title, body, timestamp, attachments, recipients, priority));
                        }
                    } finally {
                        // Closing in finally releases the statement even when binding, stepping or
                        // building a row throws.
                        statement.close();
                    }
                    return list;
            }
        } catch (Throwable thrown) {
            // Failures keep their original type, because sneakyThrow rethrows the same throwable
            // instead of wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
