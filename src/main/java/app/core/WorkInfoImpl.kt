/*
 * Defines a TaskRequest subtype whose Builder passes the inherited uuid, routeInfo and tags
 * straight to its constructor.
 */
package app.core

import app.route.RouteInfo
import java.util.UUID

class WorkInfoImpl(
    uuid: UUID,
    routeInfo: RouteInfo,
    tags: Set<String>
) : TaskRequest(uuid, routeInfo, tags) {
    class Builder(workerClass: Class<*>) : TaskRequest.Builder(workerClass) {
        override fun build(): TaskRequest = WorkInfoImpl(uuid, routeInfo, tags)
    }
}
