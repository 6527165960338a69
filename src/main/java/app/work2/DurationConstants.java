package app.work2;

import java.util.concurrent.TimeUnit;

public final class DurationConstants {

    /**
     * One day in millis.
     */
    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
}
