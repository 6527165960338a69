package scanmodels

/** Photos shown under one header: a day of screenshots, or one group of similar photos. */
data class PhotoGroup(@JvmField val title: String, @JvmField val photos: List<Photo>)
