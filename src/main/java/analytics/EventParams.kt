package analytics

/** An event's parameter lines, collected by a screen before it logs the event. */
class EventParams {
    /** The lines, as the event logger takes them. */
    val values = ArrayList<String>()

    /** The same lines under the name the home screen hands them on by. */
    val bundle: List<String> get() = values

    fun add(value: String) {
        values.add(value)
    }

    /** The reminder's type (its key), as the reminders' events name it. */
    fun addType(value: String) {
        values.add(value)
    }

    /** Why a reminder could not be sent. */
    fun addReason(value: String) {
        values.add(value)
    }

    /** A line that may be missing (an intent's extra); a missing one is left out. */
    fun put(value: String?) {
        if (value != null) values.add(value)
    }
}
