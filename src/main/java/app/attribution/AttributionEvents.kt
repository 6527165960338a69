package app.attribution

import app.analytics3.AttributionSource
import app.analytics3.AttributionType
import app.events2.SyncManager

/**
 * An analytics event through the event queue under the name AttributionListener uses
 * (AppGlobals.analytics is the SyncManager): [dimensions] go to the event's extras, [properties]
 * to its JSON, [immediate] asks for an upload at once.
 */
fun SyncManager.adjustEvent(
    name: String,
    source: AttributionSource,
    type: AttributionType,
    dimensions: Map<String, String>? = null,
    properties: Map<String, String>? = null,
    immediate: Boolean = false,
) {
    SyncManager.submitRequest(
        this, name, source, type,
        dimensions?.let { LinkedHashMap(it) }, properties?.let { LinkedHashMap(it) }, immediate, 0,
    )
}
