package app.prefs

import app.analytics.Preference

/** The preferences helper Preference for a string value. */
class StringPreference(key: String, defaultValue: String) : Preference<String>(key, defaultValue)
