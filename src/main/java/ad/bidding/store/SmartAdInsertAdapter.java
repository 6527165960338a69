/*
 * Supplies the insert statement for scene records and binds one record's fields to its eleven
 * placeholders, in the same order as the column list.
 */
package ad.bidding.store;

import app.core2.FontCacheKey;
import database.SqlStatement;

public final class SmartAdInsertAdapter extends persistence.StatementAdapter<FontCacheKey> {
    @Override
    public final String createQuery() {
        // nullif(?, 0) sends NULL instead of 0 for uid. Binding a timestamp of 0 stores uid as
        // NULL, while binding 7 stores uid 7.
        return "INSERT OR ABORT INTO `SmartAdData` (`uid`,`scene`,`category`,`adId`,`adSource`,`model`,`priority`,`cacheSwitch`,`validTime`,`channelSwitch`,`tpDefaultConfig`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SqlStatement statement, FontCacheKey smartAdData) {
        // Field names do not match column names. For example, timestamp fills uid, family fills
        // scene, and weight fills category.
        statement.bindLong(1, smartAdData.timestamp);
        statement.bindString(2, smartAdData.family);
        statement.bindLong(3, smartAdData.weight);
        // adId is taken from localeOrDefault() rather than a plain field.
        statement.bindString(4, smartAdData.localeOrDefault());
        statement.bindString(5, smartAdData.authority);
        statement.bindString(6, smartAdData.query);
        statement.bindLong(7, smartAdData.italic);
        statement.bindLong(8, smartAdData.width);
        statement.bindLong(9, smartAdData.height);
        statement.bindLong(10, smartAdData.variant);
        // Only the last column gets an explicit null branch. Every other string is passed straight
        // to bindString.
        String suffix = smartAdData.suffix;
        if (suffix == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, suffix);
        }
    }
}
