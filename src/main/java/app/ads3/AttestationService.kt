package app.ads3

/**
 * A step the session config (TextStyle.alignment) runs once the remote config is fetched and in
 * place: [handler] gets [payload].
 */
class AttestationService(@JvmField val handler: Handler, @JvmField val payload: Any?) {
    fun interface Handler {
        fun handle(payload: Any?)
    }
}
