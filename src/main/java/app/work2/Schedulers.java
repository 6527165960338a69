/*
 * Gathers work specs from the DAO in one guarded batch and stamps the enqueued and runnable ones
 * with a time. It then passes arrays of them to a list of schedulers, choosing targets by each
 * scheduler's isAvailable() result. Loading the class logs its name once.
 */
package app.work2;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;

import app.core.Logger;

import java.util.List;

public final class Schedulers {

    public static final int ZERO = 0;

    static {
        Logger.log("Schedulers");
    }

    /**
     * Reads the eligible WorkSpecs inside a transaction, stamps their last scheduled time and
     * passes them on to the given schedulers.
     */
    public static void scheduleWorkSpecs(Configuration configuration,
                                         WorkDatabase workDatabase,
                                         List<HomeViewModel> schedulers) {
        // A null or empty scheduler list returns before any database access, so no spec gets
        // stamped.
        if (schedulers == null || schedulers.size() == ZERO) {
            return;
        }
        List<WorkModels.RouteInfo> scheduledWork;
        List<WorkModels.RouteInfo> eligibleWorkSpecs;
        WorkModels.WorkSpecDao workDao = workDatabase.GcRDs();
        List<WorkModels.RouteInfo> enqueued;
        // This call is matched by the call in the finally block, which runs even if a DAO read
        // throws.
        workDatabase.AWoM();
        try {
            enqueued = workDao.getEnqueued();
            // Update the last scheduled timestamp.
            updateLastScheduled(workDao, configuration.Nns, enqueued);
            scheduledWork = workDao.getRunnable(configuration.J4GIKLq);
            updateLastScheduled(workDao, configuration.Nns, scheduledWork);
            // Enqueued specs are appended after the runnable ones, so available schedulers receive
            // both groups in one array. A spec returned by both queries appears twice.
            scheduledWork.addAll(enqueued);
            eligibleWorkSpecs = workDao.getUnscheduled();
            // Reached only when every read and stamp has succeeded; an exception skips it, but the
            // finally call still runs.
            workDatabase.iO7YrbIOSe3B();
        } finally {
            workDatabase.PADbsg0Pbi6ss0g();
        }
        // Example: 3 runnable specs and 2 enqueued specs give a 5-element array, which goes to
        // every scheduler whose isAvailable() returns true.
        if (scheduledWork.size() > 0) {
            WorkModels.RouteInfo[] eligibleArray = (WorkModels.RouteInfo[]) scheduledWork.toArray(
                    new WorkModels.RouteInfo[scheduledWork.size()]);
            // Delegate to the underlying schedulers.
            for (HomeViewModel scheduler : schedulers) {
                if (scheduler.isAvailable()) {
                    scheduler.execute(eligibleArray);
                }
            }
        }
        // Unscheduled specs were never stamped above, and they go only to schedulers whose
        // isAvailable() returns false.
        if (eligibleWorkSpecs.size() > 0) {
            WorkModels.RouteInfo[] eligibleArray = (WorkModels.RouteInfo[]) eligibleWorkSpecs.toArray(
                    new WorkModels.RouteInfo[eligibleWorkSpecs.size()]);
            // Delegate to the underlying schedulers.
            for (HomeViewModel scheduler : schedulers) {
                if (!scheduler.isAvailable()) {
                    scheduler.execute(eligibleArray);
                }
            }
        }
    }

    public static void updateLastScheduled(WorkModels.WorkSpecDao workSpecDao,
                                           IntAppender.Clock clock,
                                           List<WorkModels.RouteInfo> eligibleWorkSpecs) {
        if (eligibleWorkSpecs.size() > 0) {
            // The time is read once, so every spec in one call gets the same value. An empty list
            // skips both the time read and the DAO writes.
            long now = System.currentTimeMillis();
            for (WorkModels.RouteInfo eligibleWorkSpec : eligibleWorkSpecs) {
                workSpecDao.setLastScheduled(now, eligibleWorkSpec.id);
            }
        }
    }
}
