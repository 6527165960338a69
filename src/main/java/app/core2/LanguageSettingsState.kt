package app.core2

/**
 * What a network's SDK starts with: the app's id and key at that network, and the session config
 * ([style]) that the other networks read their ids from.
 */
class LanguageSettingsState(
    @JvmField val appId: String,
    @JvmField val appKey: String,
    @JvmField val style: TextStyle,
)
