package app.imageoptions

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.BaseRequestOptions

/** Glide request options of the file previews. */
class ImageRequestOptions : BaseRequestOptions<ImageRequestOptions>() {
    /** Applies [transformation]; a required one fails the load when it cannot be applied. */
    fun transform(transformation: Transformation<Bitmap>, required: Boolean): ImageRequestOptions =
        if (required) transform(transformation) else optionalTransform(transformation)
}
