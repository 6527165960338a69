package app.recovery.tabs

import android.view.View
import androidx.lifecycle.Observer
import app.binding.TitleBinding
import app.filesharing.MediaGroup

/**
 * The recovery results' tab title case (kind 0) of the decompiled app.dispatch2.FileEmptyStateObserver,
 * whose other cases belong to screens outside the build: shows the total item count of all groups,
 * hidden when zero.
 */
class FileEmptyStateObserver(@JvmField val target: TitleBinding, @JvmField val kind: Int) : Observer<List<MediaGroup>?> {
    override fun onChanged(value: List<MediaGroup>?) {
        val total = value?.sumOf { it.items?.size ?: 0 } ?: 0
        target.tvHeader.visibility = if (total <= 0) View.GONE else View.VISIBLE
        target.tvHeader.text = total.toString()
    }
}
