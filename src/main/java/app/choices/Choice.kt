package app.choices

import android.text.format.DateUtils
import java.util.concurrent.TimeUnit

/** Length ranges of the video filter, in milliseconds: a video is kept when its length is in a chosen range. */
enum class Choice(@JvmField val from: Int, @JvmField val to: Int) {
    UNDER_ONE_MINUTE(0, 60_000),
    ONE_TO_FIVE_MINUTES(60_001, 300_000),
    FIVE_TO_TWENTY_MINUTES(300_001, 1_200_000),
    OVER_TWENTY_MINUTES(1_200_001, Int.MAX_VALUE);

    val start: Long get() = from.toLong()
    val end: Long get() = to.toLong()

    /** The range as elapsed times ("0:00 - 1:00"). */
    val label: String
        get() = DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(from.toLong())) +
            if (to == Int.MAX_VALUE) " +" else " - " + DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(to.toLong()))
}
