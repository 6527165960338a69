/*
 * Builds the insert for the settings table and binds three numeric fields.
 */
package ad.bidding.store;

import app.analytics3.LayoutSpec;
import database.SqlStatement;

public final class CmsConfigInsertAdapter extends persistence.StatementAdapter<LayoutSpec> {
    @Override
    public final String createQuery() {
        // nullif maps an extra of 0 to NULL for uid, while width and height fill aliveInterval and
        // aliveDeviation.
        return "INSERT OR ABORT INTO `CmsConfig` (`uid`,`aliveInterval`,`aliveDeviation`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public final void bind(SqlStatement statement, LayoutSpec cacheDuration) {
        statement.bindLong(1, cacheDuration.extra);
        statement.bindLong(2, cacheDuration.width);
        statement.bindLong(3, cacheDuration.height);
    }
}
