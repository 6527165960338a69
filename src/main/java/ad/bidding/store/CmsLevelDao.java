/*
 * Operations on stored MeasuredEntry records: clear all, read all, insert a list.
 */
package ad.bidding.store;

import java.util.ArrayList;
import java.util.List;

import app.analytics3.MeasuredEntry;

public interface CmsLevelDao {
    void deleteAll();

    List<MeasuredEntry> getAll();

    void insertAll(ArrayList arrayList);
}
