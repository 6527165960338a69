package share.model

/**
 * Where a stored message stands, kept in its `channel` column: [DEFAULT] is a message as read, not
 * kept; [NORMAL] is in the backup (the contact recovery saves the chosen messages so); [HIGH] was
 * restored from the backup. [code] is the stored number.
 */
enum class ScanPriority(@JvmField val code: Int) {
    DEFAULT(0),
    NORMAL(1),
    HIGH(2);

    companion object {
        /** The stored [code]'s priority, [DEFAULT] for a number no priority has. */
        @JvmStatic
        fun of(code: Int): ScanPriority = entries.firstOrNull { it.code == code } ?: DEFAULT
    }
}
