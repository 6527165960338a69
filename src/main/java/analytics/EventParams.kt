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

    fun put(value: String) {
        values.add(value)
    }
}
