/*
 * Shows a list of ShareContent items as cards and lets the user pick rows, numbering the picked
 * ones in order. Items arrive through submitList or Hi, and DiffUtil matches them by subject. The
 * selected subjects arrive separately through setSelectedIds or submitSelection, live in the
 * adapter and redraw every row when they change. onCreateViewHolder looks up each child view into
 * a CardBinding. onBindViewHolder fills the text, shows either the badge or the order number, and
 * routes taps on the card, the frame and the two images to the callbacks.
 */
package app.permission

import app.binding.CardBinding2 as CardBinding
import app.strings.Data_
import app.views.ViewFinder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.priratec.recovery.valuesper.R
import share.model.ShareContent

/**
 * hideSubtitle hides the recipient address line. selectable decides whether the selection frame is
 * shown and whether a card tap toggles the row or calls onItemClick. onItemLongClick has no
 * default value, so every caller of this constructor must pass it, even if only null.
 */
open class ItemSelectionAdapter(
    private val hideSubtitle: Boolean,
    private val selectable: Boolean = true,
    private val onItemClick: ((ShareContent) -> Unit)? = null,
    private val onItemLongClick: ((ShareContent) -> Unit)?,
    private val onItemToggle: ((ShareContent) -> Unit)? = null,
    private val onItemDelete: ((ShareContent) -> Unit)? = null,
) : ListAdapter<ShareContent, ItemSelectionAdapter.ItemViewHolder>(ITEM_CALLBACK) {

    /** The contact recovery's list: every row can be chosen; a tap on a row, its check or its switch toggles it. */
    constructor(
        showImages: Boolean,
        onItemClick: (ShareContent) -> Unit,
        onCheckboxClick: (ShareContent) -> Unit,
        onSwitchChange: (ShareContent, Boolean) -> Unit,
    ) : this(hideSubtitle = !showImages, selectable = true, onItemClick = onItemClick, onItemLongClick = null, onItemToggle = onCheckboxClick)

    /**
     * Holds the subjects of the selected items; onBindViewHolder tests each row's subject against
     * it.
     */
    private var selectedIds: Set<String> = emptySet()
    /**
     * Holds the same ids as a list; a row's position in it plus one is the number drawn on the
     * row.
     */
    private var selectedOrder: List<String> = emptyList()

    fun setSelectedIds(ids: Set<String>) {
        selectedIds = ids
        // The list follows the set's iteration order, so a LinkedHashSet from submitSelection
        // keeps the ids in the order they were given.
        selectedOrder = ids.toList()
        // Every row is rebound, because adding or removing one id can shift the numbers shown on
        // other rows.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bf, parent, false)
        // Id of the first child view that could not be found, reported in the exception below
        var missingId = R.id.h8
        // Each lookup runs only if the one before it succeeded. missingId is set just before each
        // lookup, so when one fails it names that view.
        val frameLayout = ViewFinder.findChild(R.id.h8, view) as FrameLayout?
        if (frameLayout != null) {
            missingId = R.id.jg
            val imageView = ViewFinder.findChild(R.id.jg, view) as ImageView?
            if (imageView != null) {
                missingId = R.id.k8
                val imageView2 = ViewFinder.findChild(R.id.k8, view) as ImageView?
                if (imageView2 != null) {
                    missingId = R.id.ka
                    val appCompatImageView = ViewFinder.findChild(R.id.ka, view) as AppCompatImageView?
                    if (appCompatImageView != null) {
                        missingId = R.id.v5
                        val textView = ViewFinder.findChild(R.id.v5, view) as AppCompatTextView?
                        if (textView != null) {
                            missingId = R.id.v8
                            val textView2 = ViewFinder.findChild(R.id.v8, view) as AppCompatTextView?
                            if (textView2 != null) {
                                missingId = R.id.vt
                                val textView3 = ViewFinder.findChild(R.id.vt, view) as AppCompatTextView?
                                if (textView3 != null) {
                                    missingId = R.id.w0
                                    val textView4 = ViewFinder.findChild(R.id.w0, view) as AppCompatTextView?
                                    if (textView4 != null) {
                                        // The inflated root itself must be a MaterialCardView, or
                                        // this cast throws.
                                        val cardView = view as MaterialCardView
                                        // The arguments are positional, so their order must match
                                        // CardBinding's constructor.
                                        val binding = CardBinding(
                                            cardView,
                                            frameLayout,
                                            imageView,
                                            imageView2,
                                            appCompatImageView,
                                            textView,
                                            textView2,
                                            textView3,
                                            textView4,
                                        )
                                        return ItemViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The full resource name of the missing id goes into the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(Data_.decode("") + resourceName)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)

        // Takes the body's first character in upper case, for example "hello" gives "H". An empty
        // body gives an empty title.
        val firstChar = item.body.firstOrNull()?.toString()?.uppercase() ?: ""
        holder.binding.titleText.text = firstChar
        holder.binding.titleText.setBackgroundResource(R.drawable.cq)

        holder.binding.dateText.text = item.body

        // Uses the first recipient's address. With no recipients or a null address it becomes "".
        val numberPart = item.recipients.firstOrNull()?.address.orEmpty()
        // The subtitle shows only when it is not hidden and there is an address. Otherwise it is
        // GONE and takes no space.
        if (!hideSubtitle && numberPart.isNotEmpty()) {
            holder.binding.priceText.text = numberPart
            holder.binding.priceText.visibility = android.view.View.VISIBLE
        } else {
            holder.binding.priceText.visibility = android.view.View.GONE
        }

        val frame = holder.binding.imageFrame
        // Lists that can't be selected hide the whole frame, and no frame listener is set.
        if (!selectable) {
            frame.visibility = android.view.View.GONE
        } else {
            frame.visibility = android.view.View.VISIBLE
            // Selection is keyed by subject, the same key DiffUtil uses to match rows.
            val isSelected = selectedIds.contains(item.subject)
            // For example, with selectedOrder ["x", "y", "z"], the row with subject "y" gets index
            // 1 and shows "2".
            val orderIndex = if (isSelected) selectedOrder.indexOf(item.subject) else -1
            val badge = holder.binding.badgeIcon
            val number = holder.binding.subtitleText
            if (isSelected) {
                // INVISIBLE keeps the badge's space, so the frame keeps its size while the number
                // is shown.
                badge.visibility = android.view.View.INVISIBLE
                number.visibility = android.view.View.VISIBLE
                number.text = (orderIndex + 1).toString()
            } else {
                badge.visibility = android.view.View.VISIBLE
                number.visibility = android.view.View.GONE
            }
            // The listener is set on every bind because holders are recycled, and it must capture
            // the current item.
            frame.setOnClickListener {
                onItemToggle?.invoke(item)
            }
        }

        // A tap on the card toggles the row in a selectable list and opens it otherwise.
        holder.binding.root.setOnClickListener {
            if (selectable) {
                onItemToggle?.invoke(item)
            } else {
                onItemClick?.invoke(item)
            }
        }

        // A plain click on imageOne is what reaches onItemLongClick.
        holder.binding.imageOne.setOnClickListener {
            onItemLongClick?.invoke(item)
        }

        holder.binding.imageTwo.setOnClickListener {
            onItemDelete?.invoke(item)
        }
    }

    /** Shows [ids] (message subjects) as the selected rows, numbered in their order. */
    fun submitSelection(ids: Set<*>) = setSelectedIds(ids.mapTo(LinkedHashSet()) { it.toString() })

    /** The same as submitList. */
    fun Hi(list: List<ShareContent>?) = submitList(list)

    inner class ItemViewHolder(val binding: CardBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        // Two items with the same subject count as the same row. DiffUtil then uses equals to
        // decide whether the row must be redrawn.
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<ShareContent>() {
            override fun areItemsTheSame(
                oldItem: ShareContent,
                newItem: ShareContent,
            ): Boolean = oldItem.subject == newItem.subject

            override fun areContentsTheSame(
                oldItem: ShareContent,
                newItem: ShareContent,
            ): Boolean = oldItem == newItem
        }
    }
}
