package app.attribution

import app.events2.SyncListener

/** The answer of an attribution report (success with its key, or error): [SyncListener] under the name its callers give it. */
interface AttributionCallback : SyncListener
