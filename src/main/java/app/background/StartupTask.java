/*
 * Runs one of several startup actions chosen by `taskId`. Task 0 starts `CacheManager.task` once,
 * and the default case warms up `CacheManager`. Both of these run only while
 * `CrashReporter.isReported` returns false for their class, and they report any throwable to it.
 */
package app.background;

import com.applovin.impl.t7;
import com.appsflyer.internal.AFj1sSDK;

import java.util.concurrent.atomic.AtomicBoolean;

import app.diagnostics.CrashReporter;
import app.rules.RuleEntryHolder;

public final class StartupTask implements Runnable {

    public final int taskId;

    public StartupTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                // Once a failure is recorded for `CacheManager`, later runs of task 0 do nothing.
                if (!CrashReporter.isReported(CacheManager.class)) {
                    try {
                        AtomicBoolean flag = CacheManager.started;
                        if (!flag.get()) {
                            // The flag is set before `start`, so later runs that see `true` skip
                            // starting the task again.
                            flag.set(true);
                            CacheManager.task.start();
                        }
                    } catch (Throwable throwable) {
                        CrashReporter.report(CacheManager.class, throwable);
                    }
                }
                return;
            case 1:
                // Static call on the imported `t7` class.
                t7.c();
                return;
            case 2:
                AFj1sSDK.PADbsg0Pbi6ss0g();
                return;
            default:
                // Any `taskId` other than 0, 1 or 2 (for example 3 or -1) lands here; failures are
                // reported under `RuleEntryHolder`.
                if (!CrashReporter.isReported(RuleEntryHolder.class)) {
                    try {
                        CacheManager.warmUp();
                    } catch (Throwable throwable) {
                        CrashReporter.report(RuleEntryHolder.class, throwable);
                    }
                }
        }
    }
}
