package tracking

/** The attribution SDKs the app started, by name ([register]). */
object AdTrackerRegistry {
    @JvmField
    val trackers: MutableMap<String, AdTrackerSdk> = LinkedHashMap()

    @JvmStatic
    fun register(sdk: AdTrackerSdk) {
        trackers[sdk.getName()] = sdk
    }
}
