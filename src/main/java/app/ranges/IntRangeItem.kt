package app.ranges

import android.text.format.DateUtils
import java.util.concurrent.TimeUnit

/** Length ranges of the audio filter, in milliseconds: a recording is kept when its length is in a chosen range. */
enum class IntRangeItem(@JvmField val from: Int, @JvmField val to: Int) {
    UNDER_THIRTY_SECONDS(0, 30_000),
    HALF_TO_THREE_MINUTES(30_001, 180_000),
    THREE_TO_TEN_MINUTES(180_001, 600_000),
    OVER_TEN_MINUTES(600_001, Int.MAX_VALUE);

    val start: Long get() = from.toLong()
    val end: Long get() = to.toLong()

    /** The range as elapsed times ("0:00 - 0:30"). */
    val label: String
        get() = DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(from.toLong())) +
            if (to == Int.MAX_VALUE) " +" else " - " + DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(to.toLong()))
}
