package scanmodels

import java.util.Locale

/**
 * What the shot screen shows: the screenshots, one group per day (FLAT, ordinal 0), or the
 * similar photos, one group per set of look-alikes (GROUPED, ordinal 1). Only similar photos
 * offer "select all but the best" ([selectable]). The event names are the mode's name and the
 * event's.
 */
enum class PhotoCallback(@JvmField val selectable: Boolean) {
    FLAT(false),
    GROUPED(true);

    /** The title string shown over the list. */
    val label: String get() = tag

    val tag: String get() = name.lowercase(Locale.ROOT)

    private fun event(what: String) = tag + "_" + what

    val trackOpen: String get() = event("open")
    val trackRetry: String get() = event("back")
    val trackDelete: String get() = event("back_done")
    val eventName: String get() = event("result")
    val screenShownEvent: String get() = event("detail")
    val backPressedEvent: String get() = event("detail_back")
    val adLoadingEvent: String get() = event("detail_ad")
    val adWaitDoneEvent: String get() = event("detail_ad_done")
    val analyticsName: String get() = event("detail_delete")
    val screenName: String get() = event("delete")

    @JvmField
    val deleteEvent: String = event("delete_click")

    @JvmField
    val confirmEvent: String = event("delete_confirm")

    @JvmField
    val saveEvent: String = event("filter_click")

    @JvmField
    val cancelEvent: String = event("filter_show")

    /** Whether a photo's own mark shows (a selection can be made). */
    val selectionMode: Boolean get() = true

    companion object {
        /** The mode a screen starts in, and the one its first-mode checks name. */
        @JvmField
        val PRIMARY = FLAT

        @JvmField
        val DEFAULT_MODE = FLAT
    }
}
