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

    @JvmField
    val trackOpen: String = event("open")

    @JvmField
    val trackRetry: String = event("back")

    @JvmField
    val trackDelete: String = event("back_done")

    @JvmField
    val eventName: String = event("result")

    @JvmField
    val screenShownEvent: String = event("detail")

    @JvmField
    val backPressedEvent: String = event("detail_back")

    @JvmField
    val adLoadingEvent: String = event("detail_ad")

    @JvmField
    val adWaitDoneEvent: String = event("detail_ad_done")

    @JvmField
    val analyticsName: String = event("detail_delete")

    @JvmField
    val screenName: String = event("delete")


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
