package utils

import java.util.concurrent.TimeUnit

/** Times of the app's repeated prompts. */
object TimeUtils {
    /** When a prompt shown now may be shown again: a day later. */
    @JvmStatic
    fun nextPromptTime(): Long = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)
}
