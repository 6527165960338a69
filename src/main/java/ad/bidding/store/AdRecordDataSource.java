/*
 * Declares storage operations on ad records: listing them up to a time, counting them by action
 * with source, time and isCb filters, and inserting and deleting FileEntry rows.
 */
package ad.bidding.store;

import app.core2.FileEntry;

import java.util.List;

public interface AdRecordDataSource {
    List<FileEntry> getAdRecordsBefore(long beforeTime);

    int countAdRecordsInTime(int action, long millisecondsInRange, long sameSourceRange);

    void insertAdRecords(List<FileEntry> adRecords);

    void deleteAdRecord(FileEntry adRecord);

    int countAdRecords(int action, String adSource, long startTime, long endTime, int isCb);
}
