package util

/**
 * An elapsed time for an event parameter, in seconds, coarsened by [steps]: under each limit (in
 * seconds, the key) the seconds are rounded down to a multiple of its step (the value); above every
 * limit, to whole seconds.
 */
class DurationFormatter {
    fun format(elapsedMs: Long, steps: Map<Int, Float>): String {
        val seconds = elapsedMs / 1000f
        val step = steps.entries.sortedBy { it.key }.firstOrNull { seconds < it.key }?.value ?: 1f
        val rounded = if (step > 0f) (seconds / step).toInt() * step else seconds
        return rounded.toString()
    }
}
