package app.remoteconfig2

/** What the remote-config cipher accepts. */
object AttestationCallback {
    /** Key lengths in bytes (128, 192 and 256 bits). */
    @JvmField
    val allowedKeyLengths: Set<Int> = setOf(16, 24, 32)
}
