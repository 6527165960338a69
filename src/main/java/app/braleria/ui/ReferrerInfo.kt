package app.braleria.ui

import scanmodels.PhotoGroup

/** Orders the similar-photo groups newest first (by their first photo's date). */
class ReferrerInfo<T> : Comparator<PhotoGroup> {
    override fun compare(a: PhotoGroup, b: PhotoGroup): Int =
        compareValues(b.photos.firstOrNull()?.date ?: 0L, a.photos.firstOrNull()?.date ?: 0L)
}
