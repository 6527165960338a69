package app.callbacks

import app.remote.NotifyOptions

/** EventDispatcher's notify options (the decompiled kind 3 of a merged class; no member is read). */
class SettingsFragment(val kind: Int) : NotifyOptions
