package attribution

import app.attribution.AttributionPrefs

/** The attribution store the TaskScheduler shares with its handlers and reporter. */
class AttributionStore : AttributionPrefs()
