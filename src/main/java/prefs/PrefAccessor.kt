package prefs

import app.analytics.Preference

/** Another name of the preferences helper Preference. */
class PrefAccessor<T>(key: String, defaultValue: T) : Preference<T>(key, defaultValue)
