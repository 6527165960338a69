/*
 * A TimerTask that runs the given Function0 each time the timer fires, catching any Throwable and
 * logging it through the holder's logger.
 */
package app.config;

import kotlin.jvm.functions.Function0;
import text.Strings;

import java.util.TimerTask;

public final class ScheduledTask extends TimerTask {

    public final Function0 action;
    public final DispatchScheduler holder;

    public ScheduledTask(final Function0 action, final DispatchScheduler holder) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public void run() {
        // The catch stops an exception from escaping run; in java.util.Timer that would end the
        // timer thread and cancel all of its later tasks.
        try {
            this.action.invoke();
        } catch (Throwable error) {
            this.holder.logger.log(Strings.resolve(""), error);
        }
    }
}
