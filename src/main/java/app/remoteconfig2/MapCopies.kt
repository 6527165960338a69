package app.remoteconfig2

/** Copies of the state's maps (RemoteConfigState.copyWith). */
object MapCopies {
    fun copyOf(map: Map<String, String>): Map<String, String> = java.util.Collections.unmodifiableMap(LinkedHashMap(map))
}
