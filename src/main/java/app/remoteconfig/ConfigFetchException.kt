package app.remoteconfig

internal class ConfigFetchException @JvmOverloads constructor(
    val errorCode: ConfigErrorCode,
    message: String,
    cause: Throwable?,
    val httpStatusCode: Int? = null
) : Exception(message, cause)
