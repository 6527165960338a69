package eventkeys

import app.analytics2.FetchEventLogger

/**
 * The parameters of a remote-config fetch event that also go to Firebase (LogEventSink): the error
 * code dimension, the delay, and the reason of a failure (the cause's message, else the message),
 * under the keys FetchEventLogger gives them.
 */
object AttributionKeys {
    @JvmField val dimensionKey: String = FetchEventLogger.errorCode
    @JvmField val paramKey: String = FetchEventLogger.delayMs
    @JvmField val preferredSourceKey: String = FetchEventLogger.causeMessage
    @JvmField val fallbackSourceKey: String = FetchEventLogger.message
    @JvmField val sourceKey: String = FetchEventLogger.causeClassName
}
