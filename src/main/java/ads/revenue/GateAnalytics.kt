package ads.revenue

import app.analytics3.AttributionSource
import app.analytics3.AttributionType
import app.events2.SyncManager

// The analytics queue (AppGlobals.dataStore) as the request gate calls it.

/** Reports an ad request the gate refused, with the reason and the network. */
internal fun SyncManager.submitRequest(
    key: String,
    attributionSource: AttributionSource,
    attributionType: AttributionType,
    payload: Map<String, String>?,
) = submitRequest(key, attributionSource, attributionType, payload)

/** Whether the app's user came through a channel (the store's configured state). */
internal fun SyncManager.isConfigured(): Boolean = SyncManager.isConfigured()
