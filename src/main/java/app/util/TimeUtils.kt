package app.util

import java.util.concurrent.TimeUnit

/** The times of the app's prompts. */
object TimeUtils {
    /** When a prompt that was just offered (the rating dialog) may be offered again: a day later. */
    @JvmStatic
    fun nextPromptTime(): Long = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)
}
