package ad.bidding.strategy

import app.analytics3.AttributionSource
import app.analytics3.AttributionType
import app.events2.SyncManager

/** A strategy's event with no parameters (the analytics queue's submitRequest). */
internal fun SyncManager.submitRequest(name: String, source: AttributionSource, type: AttributionType) =
    submitRequest(name, source, type, null)
