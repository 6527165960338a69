package listener

import app.analytics3.TaggedRecord
import app.events2.SyncListener

/** The listener of the config refresh's cloud-config ping: the answer carries nothing the app keeps. */
class RequestListener : SyncListener {
    override fun onSuccess(contextKey: String, response: TaggedRecord) {}
    override fun onError(response: TaggedRecord) {}
}
