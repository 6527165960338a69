package app.network

import app.analytics3.TaggedRecord
import app.events2.SyncListener
import app.events2.SyncManager

/**
 * Hands a report reply on to [listener]: on success the reply's `data` (the JSON the server answers
 * with), on failure the failure.
 */
class ResponseCallback(
    private val manager: SyncManager,
    private val listener: SyncListener,
) : SyncListener {

    override fun onSuccess(contextKey: String, response: TaggedRecord) {
        listener.onSuccess(response.payload, response)
    }

    override fun onError(response: TaggedRecord) {
        listener.onError(response)
    }
}
