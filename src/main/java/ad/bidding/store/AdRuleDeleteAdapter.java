/*
 * Deletes the AdRuleData row whose uid matches the given StorageLocations; other fields are
 * ignored, and a missing row changes nothing.
 */
package ad.bidding.store;

import app.core2.StorageLocations;
import persistence.EntityAdapter;
import sqlite.Statement;

public final class AdRuleDeleteAdapter extends EntityAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `AdRuleData` WHERE `uid` = ?";
    }

    @Override
    public final void bind(Statement statement, Object obj) {
        statement.bindLong(1, ((StorageLocations) obj).uid);
    }
}
