/*
 * Shows photos in a RecyclerView as one flat list of group header rows and photo rows, where each
 * item's kind picks both the layout and the holder. onCreateViewHolder inflates a card or photo
 * binding by view type, and onBindViewHolder casts the holder to match the item at that position,
 * so items and view types must stay in step. Selection display depends on callback.selectionMode
 * and the selectedPhotos list, which bind reads on every pass. Clicks are passed out through the
 * three function parameters.
 */
package app.recovery.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardBinding
import app.binding.PhotoBinding
import calsaRel.FileSizeFormatter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.Glide
import com.priratec.recovery.valuesper.R
import scanmodels.Photo
import scanmodels.PhotoCallback
import scanmodels.PhotoGroup

class PhotoListAdapter(
    val context: Context,
    val callback: PhotoCallback,
    val styleConfig: (Any?) -> Unit,
    val dataSource: (Any?) -> Unit,
    val clickHandler: (Any?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * PhotoItem carries its group along with the photo, but binding uses only the photo.
     */
    sealed class ListItem {
        data class GroupItem(val group: PhotoGroup) : ListItem()
        data class PhotoItem(val photo: Photo, val group: PhotoGroup) : ListItem()
    }

    /**
     * Callers fill items in display order, and every adapter method indexes it directly by
     * position.
     */
    val items = ArrayList<ListItem>()
    /**
     * The order of this list sets the numbers shown on selected photo cells.
     */
    var selectedPhotos: List<Photo> = emptyList()

    // View type 0 is a group header, 1 is a photo cell
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ListItem.GroupItem -> 0
            is ListItem.PhotoItem -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            val binding = CardBinding.inflate(inflater, parent, false)
            GroupViewHolder(binding)
        } else {
            val binding = PhotoBinding.inflate(inflater, parent, false)
            PhotoViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts depend on getItemViewType returning the matching type for the same position,
        // so a header holder is never given a photo item.
        when (val item = items[position]) {
            is ListItem.GroupItem -> {
                (holder as GroupViewHolder).bind(item.group)
            }
            is ListItem.PhotoItem -> {
                (holder as PhotoViewHolder).bind(item.photo)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    inner class GroupViewHolder(val binding: CardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(group: PhotoGroup) {
            binding.vl.text = group.title
            if (callback.selectionMode) {
                binding.jr.visibility = View.VISIBLE
                // The isNotEmpty check stops an empty group from showing as fully selected, since
                // all on an empty list is true. A group of 3 with 2 selected shows hn.
                val allSelected = group.photos.isNotEmpty() && group.photos.all { it in selectedPhotos }
                binding.jr.setImageResource(if (allSelected) R.drawable.hj else R.drawable.hn)
                binding.jr.setOnClickListener {
                    clickHandler(group)
                }
            } else {
                binding.jr.visibility = View.GONE
            }
        }
    }

    inner class PhotoViewHolder(val binding: PhotoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once per holder and used as the corner radius for every thumbnail.
         */
        val thumbnailSize = context.resources.getDimensionPixelSize(R.dimen.v3)

        fun bind(photo: Photo) {
            Glide.with(binding.k1)
                .load(photo.uri)
                .transform(CenterCrop(), RoundedCorners(thumbnailSize))
                .into(binding.k1)
            binding.vh.text = FileSizeFormatter.formatBytes(photo.size)
            val isSelected =
                selectedPhotos.contains(photo)
            binding.x0.visibility =
                if (isSelected) View.VISIBLE else View.GONE
            if (isSelected) {
                // Position of the photo in the selection order, shown 1-based
                val index = selectedPhotos.toList().indexOf(photo)
                binding.we.visibility =
                    View.VISIBLE
                binding.we.text =
                    (index + 1).toString()
                // INVISIBLE rather than GONE keeps jh's space in the layout while the badge
                // replaces it.
                binding.jh.visibility =
                    View.INVISIBLE
            } else {
                binding.we.visibility =
                    View.GONE
                binding.jh.visibility =
                    View.VISIBLE
            }
            // A tap on the whole cell goes to styleConfig, while jh and we both report to
            // dataSource.
            itemView.setOnClickListener { styleConfig(photo) }
            binding.jh.setOnClickListener { dataSource(photo) }
            binding.we.setOnClickListener { dataSource(photo) }
        }
    }
}
