/*
 * Exception that carries a ConfigErrorCode and an optional HTTP status along with its message and
 * cause.
 */
package app.remoteconfig

internal class ConfigFetchException @JvmOverloads constructor(
    val errorCode: ConfigErrorCode,
    message: String,
    cause: Throwable? = null,
    val httpStatusCode: Int? = null
) : Exception(message, cause)
