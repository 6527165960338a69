package layout

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * How a native ad is laid out in a screen: the layout to inflate and the ids of its slots.
 * The ad binder puts the headline into [Ids.titleId], the body into [Ids.subtitleId], the call
 * to action into [Ids.captionId], the main media into [Ids.containerId] and the icon into
 * [Ids.frameId]; the badge, footer and extra slots are optional.
 */
data class DialogMode(
    @JvmField @LayoutRes val layoutRes: Int,
    @JvmField val ids: Ids,
) {
    data class Ids(
        @JvmField @IdRes val containerId: Int,
        @JvmField @IdRes val badgeId: Int = 0,
        @JvmField @IdRes val titleId: Int,
        @JvmField @IdRes val subtitleId: Int,
        @JvmField @IdRes val footerId: Int = 0,
        @JvmField @IdRes val captionId: Int,
        @JvmField @IdRes val extraId: Int = 0,
        @JvmField @IdRes val frameId: Int,
    ) {
        /**
         * The shape the layout helper calls: the five given slots and, last, the mask of the
         * generated defaults constructor (82: the badge, footer and extra slots keep their default).
         */
        constructor(
            containerId: Int,
            titleId: Int,
            subtitleId: Int,
            captionId: Int,
            frameId: Int,
            @Suppress("UNUSED_PARAMETER") defaultsMask: Int,
        ) : this(
            containerId = containerId,
            titleId = titleId,
            subtitleId = subtitleId,
            captionId = captionId,
            frameId = frameId,
        )
    }
}
