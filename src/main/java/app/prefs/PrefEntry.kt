package app.prefs

import app.analytics.Preference

/** Another name of the preferences helper Preference. */
class PrefEntry<T>(key: String, defaultValue: T) : Preference<T>(key, defaultValue)
