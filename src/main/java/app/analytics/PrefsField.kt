package app.analytics

/** Another name of the preferences helper Preference. */
class PrefsField<T>(key: String, defaultValue: T) : Preference<T>(key, defaultValue)
