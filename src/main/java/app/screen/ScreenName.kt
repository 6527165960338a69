package app.screen

/** The event lines that name a screen (its analytics parameters): [set] adds one, [value] has them. */
class ScreenName {
    val value = ArrayList<String>()

    fun set(line: String) {
        value.add(line)
    }
}
