package app.logging

/**
 * The four reminder notifications. A reminder's intent carries its [code] (10 to 13), which
 * MainActivity reads when the user opens the app from it; [key] and [label] name it in events.
 * SettingsStore.recordEvent names the same four by what sending one records.
 */
enum class ReminderAction(val code: Int) {
    DATE_WINDOW(10),
    SECOND_TRIGGER(11),
    FIRST_TRIGGER(12),
    INSTALL_AGE(13);

    val key: String get() = name
    val label: String get() = name

    companion object {
        val MARK_APP_ACTIVITY get() = DATE_WINDOW
        val MARK_JOURNEY_ACTIVITY get() = SECOND_TRIGGER
        val MARK_CYCLES_ACTIVITY get() = FIRST_TRIGGER
        val MARK_ONBOARDING_OPENED get() = INSTALL_AGE
    }
}
