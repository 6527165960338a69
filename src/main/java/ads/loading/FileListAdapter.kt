/*
 * Shows a mixed list in a RecyclerView with three row kinds, each picked by the subtype of each
 * ListItem. The subtype decides a view type, the view type decides which layout is inflated and
 * which holder wraps it, and onBindViewHolder casts the holder back by the same subtype, so these
 * three mappings must stay in step. Rows do no work of their own: clicks are passed out through
 * the four constructor lambdas, each with the row's source or target. DIFF_CALLBACK lets
 * ListAdapter update only the rows that changed when a new list is submitted.
 */
package ads.loading

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.attest.AttestationHelper
import app.binding.DividerBinding
import app.binding.ImageTextCardBinding
import app.binding.ProgressItemBinding
import app.cache.model.CacheEvent
import ads.loading.SelectionEvent as ListItem
import com.priratec.recovery.valuesper.R
import calsaRel.FileSizeFormatter
import app.cache.model.CacheEventKind as SelectionStore
import app.views.ViewFinder

/**
 * actions and clickHandler get the row's SelectionStore, strings gets a Selected row's CacheEvent
 * target, and items takes no argument; all four run on the main thread from click listeners.
 */
class FileListAdapter(
    val context: Context,
    val actions: (SelectionStore) -> Unit,
    val clickHandler: (SelectionStore) -> Unit,
    val strings: (CacheEvent) -> Unit,
    val items: () -> Unit
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The when has no else branch, so a new ListItem subtype will not compile until it is given a
     * view type here, a holder in onCreateViewHolder and a bind case below.
     */
    override fun getItemViewType(position: Int): Int {
        val item = currentList[position]
        return when (item) {
            is ListItem.Loaded -> TYPE_PROGRESS
            is ListItem.Selected -> TYPE_TASK
            is ListItem.Cleared -> TYPE_DIVIDER
        }
    }

    /**
     * The TYPE_TASK and TYPE_PROGRESS branches look up each required child one at a time and build
     * a binding only when all are found; any other view type falls through to the divider layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TASK -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.bg, parent, false)
                // Tracks the id of the first required view that is missing from the layout.
                var missingId = R.id.jc
                val thumbnail = ViewFinder.findChildView(R.id.jc, view) as ImageView?
                if (thumbnail != null) {
                    missingId = R.id.jp
                    val avatar = ViewFinder.findChildView(R.id.jp, view) as ImageView?
                    if (avatar != null) {
                        missingId = R.id.vf
                        val nameText = ViewFinder.findChildView(R.id.vf, view) as AppCompatTextView?
                        if (nameText != null) {
                            missingId = R.id.vh
                            val detailText = ViewFinder.findChildView(R.id.vh, view) as AppCompatTextView?
                            if (detailText != null) {
                                // The root is cast to ConstraintLayout, so the layout's top-level
                                // view must be of that type or this throws ClassCastException.
                                val binding = ImageTextCardBinding(
                                    view as ConstraintLayout,
                                    thumbnail,
                                    avatar,
                                    nameText,
                                    detailText
                                )
                                return ItemViewHolder(binding)
                            }
                        }
                    }
                }
                // missingId still holds the id of the lookup that returned null, so the message
                // names the first missing view, given as "package:type/entry".
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException(AttestationHelper.decode("") + resourceName)
            }
            TYPE_PROGRESS -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.bh, parent, false)
                // Tracks the id of the first required view that is missing from the layout.
                var missingId = R.id.jo
                val iconOne = ViewFinder.findChildView(R.id.jo, view) as ImageView?
                if (iconOne != null) {
                    missingId = R.id.js
                    val iconTwo = ViewFinder.findChildView(R.id.js, view) as ImageView?
                    if (iconTwo != null) {
                        missingId = R.id.k0
                        val iconThree = ViewFinder.findChildView(R.id.k0, view) as ImageView?
                        if (iconThree != null) {
                            missingId = R.id.k_
                            val iconFour = ViewFinder.findChildView(R.id.k_, view) as ImageView?
                            if (iconFour != null) {
                                missingId = R.id.km
                                // The divider is kept as a plain View with no cast, because
                                // binding only changes its visibility.
                                val divider = ViewFinder.findChildView(R.id.km, view)
                                if (divider != null) {
                                    missingId = R.id.qc
                                    val progressBar = ViewFinder.findChildView(R.id.qc, view) as ProgressBar?
                                    if (progressBar != null) {
                                        missingId = R.id.wg
                                        val secondaryText = ViewFinder.findChildView(R.id.wg, view) as AppCompatTextView?
                                        if (secondaryText != null) {
                                            missingId = R.id.wm
                                            val primaryText = ViewFinder.findChildView(R.id.wm, view) as AppCompatTextView?
                                            if (primaryText != null) {
                                                val binding = ProgressItemBinding(
                                                    view as LinearLayout,
                                                    iconOne,
                                                    iconTwo,
                                                    iconThree,
                                                    iconFour,
                                                    divider,
                                                    progressBar,
                                                    secondaryText,
                                                    primaryText
                                                )
                                                return TaskViewHolder(binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException(AttestationHelper.decode("") + resourceName)
            }
            else -> {
                // The divider row needs no child views, so its binding wraps the inflated root
                // directly.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.bi, parent, false)
                if (view == null) {
                    throw NullPointerException(AttestationHelper.decode(""))
                }
                val binding = DividerBinding(view)
                SpacerViewHolder(binding)
            }
        }
    }

    /**
     * Each cast relies on getItemViewType having chosen the matching holder for the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]
        when (item) {
            is ListItem.Loaded -> {
                (holder as TaskViewHolder).bind(context, item)
            }
            is ListItem.Selected -> {
                (holder as ItemViewHolder).bind(context, item)
            }
            is ListItem.Cleared -> {
                // Divider rows get a fixed bottom margin of BOTTOM_SPACE_DP, converted to pixels;
                // when the params are not RecyclerView.LayoutParams, nothing is changed and the
                // same params are set back.
                val lp = (holder as SpacerViewHolder).itemView.layoutParams as? RecyclerView.LayoutParams
                if (lp != null) {
                    val density = context.resources.displayMetrics.density
                    // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.0, 7
                    // × 2.0 + 0.5 = 14.5 gives 14, and at density 1.5, 10.5 + 0.5 = 11.0 gives 11.
                    lp.bottomMargin = (BOTTOM_SPACE_DP * density + 0.5f).toInt()
                }
                // Setting the params again makes the view apply the changed margin on the next
                // layout pass.
                holder.itemView.layoutParams = lp
            }
        }
    }

    inner class TaskViewHolder(val binding: ProgressItemBinding) : RecyclerView.ViewHolder(binding.rootLayout) {
        /**
         * Every view whose visibility, image or listener can change is set on every call, because
         * a recycled holder keeps whatever a previous row left on it.
         */
        fun bind(context: Context, item: ListItem.Loaded) {
            val secondaryText: AppCompatTextView = binding.secondaryText
            val icon: ImageView = binding.iconOne
            val image: ImageView = binding.iconTwo
            val actionIcon: ImageView = binding.iconThree
            val progress: ProgressBar = binding.progressBar
            val title: AppCompatTextView = binding.primaryText
            val rootLayout = binding.rootLayout

            // The divider is hidden only for APP rows and shown for all other sources.
            binding.divider.visibility = if (item.source == SelectionStore.APP) View.GONE else View.VISIBLE

            // The when covers all four SelectionStore values with no else, so a new value must be
            // added here.
            val language = when (item.source) {
                SelectionStore.APP -> R.string.el
                SelectionStore.ORIG_WEBP -> R.string.io
                SelectionStore.CHINESE -> R.string.l0
                SelectionStore.FOUR -> R.string.et
            }
            secondaryText.text = context.getString(language)

            // ORIG_WEBP and any source other than APP share the same fallbacks, so CHINESE and
            // FOUR show the same icon.
            val iconResId = when (item.source) {
                SelectionStore.APP -> R.drawable.jz
                SelectionStore.ORIG_WEBP -> R.drawable.e4
                else -> R.drawable.e6
            }
            binding.iconFour.setImageResource(iconResId)

            // Both conditions must hold for the first style, which has no bottom margin; otherwise
            // the row gets the other background and a 7 dp gap, rounded as for divider rows.
            if (item.fromCache && item.count > 0) {
                rootLayout.setBackgroundResource(R.drawable.d7)
                val lp = rootLayout.layoutParams as? RecyclerView.LayoutParams
                if (lp != null) {
                    lp.bottomMargin = 0
                }
                rootLayout.layoutParams = lp
            } else {
                rootLayout.setBackgroundResource(R.drawable.d6)
                val lp = rootLayout.layoutParams as? RecyclerView.LayoutParams
                if (lp != null) {
                    val density = context.resources.displayMetrics.density
                    lp.bottomMargin = (7 * density + 0.5f).toInt()
                }
                rootLayout.layoutParams = lp
            }

            // Three mutually exclusive states follow: not complete shows only the action icon,
            // complete with hasError shows the title, image and maybe the icon, and complete
            // without hasError shows only the progress bar.
            if (!item.complete) {
                progress.visibility = View.GONE
                actionIcon.visibility = View.VISIBLE

                title.visibility = View.GONE
                image.visibility = View.GONE
                icon.visibility = View.GONE

                // Both the row and the action icon call items(), and the image listener is cleared
                // so an old handler from a recycled row cannot fire.
                rootLayout.setOnClickListener { items() }
                actionIcon.setOnClickListener { items() }
                image.setOnClickListener(null)
            } else if (item.hasError) {
                progress.visibility = View.GONE
                actionIcon.visibility = View.GONE

                title.visibility = View.VISIBLE
                image.visibility = View.VISIBLE
                // The title shows item.timestamp passed through the size formatter.
                title.text = FileSizeFormatter.formatSize(context, item.timestamp)

                // A positive page picks the first image; zero or a negative value picks the other
                // one.
                if (item.page > 0) {
                    image.setImageResource(R.drawable.hj)
                } else {
                    image.setImageResource(R.drawable.hn)
                }

                // With a positive count, the icon shows and the whole row calls actions; with zero
                // or less, the icon is hidden and the row listener is removed so a tap on the row
                // does nothing.
                if (item.count > 0) {
                    icon.visibility = View.VISIBLE
                    if (item.fromCache) {
                        icon.setImageResource(R.drawable.hm)
                    } else {
                        icon.setImageResource(R.drawable.hf)
                    }
                    rootLayout.setOnClickListener { actions(item.source) }
                } else {
                    icon.visibility = View.GONE
                    rootLayout.setOnClickListener(null)
                }

                // The image calls clickHandler in this state whatever the count, separately from
                // the row click above.
                image.setOnClickListener { clickHandler(item.source) }
            } else {
                // In this state both listeners are cleared, so the row and its image ignore taps
                // while the progress bar shows.
                progress.visibility = View.VISIBLE
                actionIcon.visibility = View.GONE

                title.visibility = View.GONE
                image.visibility = View.GONE
                icon.visibility = View.GONE

                rootLayout.setOnClickListener(null)
                image.setOnClickListener(null)
            }
        }
    }

    inner class ItemViewHolder(val binding: ImageTextCardBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds name, size, avatar and thumbnail from item.target.info, and sends both row and
         * avatar taps to strings with the target.
         */
        fun bind(context: Context, item: ListItem.Selected) {
            val result = item.target.info
            val packageName = result.packageName
            // Picks the first non-empty of title, packageName and the last path segment: with both
            // empty and path "/a/b/c.apk" it shows "c.apk", and a path with no '/' is used whole.
            val originalPath = result.title.takeIf { it.isNotEmpty() } ?: packageName.takeIf { it.isNotEmpty() } ?: result.path.substringAfterLast('/')

            // The decoded fallback is shown only when all three candidates above are empty.
            binding.nameText.text = originalPath.takeIf { it.isNotEmpty() } ?: AttestationHelper.decode("")
            binding.detailText.text = FileSizeFormatter.formatSize(context, result.size)

            // replace chooses between the same two drawables the progress row uses for a positive
            // or non-positive page.
            val avatarResId = if (item.replace) R.drawable.hj else R.drawable.hn
            binding.avatar.setImageResource(avatarResId)

            when(item.source) {
                SelectionStore.APP -> {
                    // PackageManager throws when the package is not installed, so any failure
                    // becomes null and the generic drawable is shown.
                    val appIcon = try {
                        context.packageManager.getApplicationIcon(packageName)
                    } catch (error: Throwable) {
                        null
                    }
                    if (appIcon != null) {
                        binding.thumbnail.setImageDrawable(appIcon)
                    } else {
                        binding.thumbnail.setImageResource(R.drawable.e4)
                    }
                }
                SelectionStore.ORIG_WEBP -> {
                    binding.thumbnail.setImageResource(R.drawable.e4)
                }
                else -> {
                    binding.thumbnail.setImageResource(R.drawable.e6)
                }
            }

            // The root and the avatar both report the same target, so a tap on either has the same
            // effect.
            binding.root.setOnClickListener { strings(item.target) }
            binding.avatar.setOnClickListener { strings(item.target) }
        }
    }

    inner class SpacerViewHolder(binding: DividerBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        @JvmField
        val DIFF_CALLBACK: DiffUtil.ItemCallback<ListItem> = object : DiffUtil.ItemCallback<ListItem>() {
            // Rows count as the same item only when both are the same subtype: progress and
            // divider rows match by source, selected rows by file path, and mixed subtypes never
            // match.
            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                if (oldItem is ListItem.Loaded && newItem is ListItem.Loaded) {
                    return oldItem.source == newItem.source
                } else if (oldItem is ListItem.Selected && newItem is ListItem.Selected) {
                    return oldItem.target.info.path == newItem.target.info.path
                } else if (oldItem is ListItem.Cleared && newItem is ListItem.Cleared) {
                    return oldItem.source == newItem.source
                }
                return false
            }

            // Relies on the subtypes' equals; if it does not compare fields, same-identity rows
            // would never be seen as changed, or always be seen as changed.
            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                return oldItem == newItem
            }
        }

        /**
         * These values are only used between getItemViewType and onCreateViewHolder, so each must
         * be distinct, but their actual numbers do not matter.
         */
        private const val TYPE_PROGRESS: Int = 0
        private const val TYPE_TASK: Int = 1
        private const val TYPE_DIVIDER: Int = 2

        /**
         * Measured in dp and turned into pixels with the display density when a divider row is
         * bound.
         */
        private const val BOTTOM_SPACE_DP: Int = 7
    }
}
