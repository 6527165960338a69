/*
 * Shows details for the item currently selected in the activity-scoped view model: a thumbnail or
 * type icon, title, path, formatted date and a category title, with click handlers wired to the
 * item. When binding is first used, layout views are looked up one by one in a fixed order, and
 * the first missing view ends the lookup with an exception naming it. onViewCreated reads the view
 * model's loadState both to pick the category title and to choose between a static icon and a
 * Glide image load. When selectedItem is null, only the event log, the title and the first image's
 * handler are set.
 */
package app.callbacks

import app.attest.CommonText
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.viewbinding.ViewBindingDelegates as BindingDelegates
import app.viewbinding.BindingCallbacks
import app.binding.ImageTextListBinding
import app.filesharing.PhotoGroups
import app.audio.AudioFormat as ItemHolder
import app.home.LanguageMode
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.input.pointer.requireRootView
import app.document.DocumentFormat as MimeIconType
import app.folders.ClickHandler
import app.views.ViewFinder
import com.bumptech.glide.Glide
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.common.layoutView.widget.CircularRoundCornerLayout
import java.text.SimpleDateFormat
import java.util.Date
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import sdk.config.AnalyticsTracker

class PhotoDetailFragment : Fragment(R.layout.dp) {

    // Binds the layout's views; a missing view fails with the name of its id.
    val binding: ImageTextListBinding by BindingDelegates.forFragment(this, bind@{ fragment: Fragment ->
        val view = fragment.requireRootView("")
        // id always holds the view currently being checked, and each successful lookup advances
        // it, so the failure message names exactly the view that was missing.
        var id = R.id.h_
        // The containers h_, ku and lk are only checked for presence; they are not passed into the
        // binding.
        if (ViewFinder.findChild(R.id.h_, view) as CircularRoundCornerLayout? != null) {
            id = R.id.je
            val image1 = ViewFinder.findChild(R.id.je, view) as ImageView?
            if (image1 != null) {
                id = R.id.k1
                val image2 = ViewFinder.findChild(R.id.k1, view) as ImageView?
                if (image2 != null) {
                    id = R.id.k8
                    val image3 = ViewFinder.findChild(R.id.k8, view) as ImageView?
                    if (image3 != null) {
                        id = R.id.ku
                        if (ViewFinder.findChild(R.id.ku, view) as LinearLayout? != null) {
                            id = R.id.lk
                            if (ViewFinder.findChild(R.id.lk, view) as LinearLayout? != null) {
                                id = R.id.v2
                                val text1 = ViewFinder.findChild(R.id.v2, view) as AppCompatTextView?
                                if (text1 != null) {
                                    id = R.id.vc
                                    val text2 = ViewFinder.findChild(R.id.vc, view) as AppCompatTextView?
                                    if (text2 != null) {
                                        id = R.id.vt
                                        val text3 = ViewFinder.findChild(R.id.vt, view) as AppCompatTextView?
                                        if (text3 != null) {
                                            id = R.id.w5
                                            val text4 = ViewFinder.findChild(R.id.w5, view) as AppCompatTextView?
                                            if (text4 != null) {
                                                id = R.id.wj
                                                val text5 = ViewFinder.findChild(R.id.wj, view) as AppCompatTextView?
                                                if (text5 != null) {
                                                    id = R.id.wn
                                                    val text6 = ViewFinder.findChild(R.id.wn, view) as AppCompatTextView?
                                                    if (text6 != null) {
                                                        // Asserts the root is a ConstraintLayout; any other
                                                        // root throws ClassCastException instead of the
                                                        // NullPointerException below.
                                                        view as ConstraintLayout
                                                        return@bind ImageTextListBinding(
                                                            image1, image2, image3, text1, text2,
                                                            text3, text4, text5, text6
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if k1 is absent, id still holds
        // R.id.k1, so its resource name is appended to the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(CommonText.AttestationHelper.decode("") + resourceName)
    }, BindingCallbacks.NO_OP)

    /**
     * Scoped to the activity, so a selection made on another screen of the same activity is
     * visible here.
     */
    val detailViewModel: FilterViewModel by activityViewModel()

    /**
     * Despite its name, this is an injected AnalyticsTracker, used only to log the opening event.
     */
    val hostViewModel: AnalyticsTracker by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val topic = detailViewModel.loadState
        // The same items value is logged and handed to the item click handlers below.
        val items = topic.config().items
        hostViewModel.logEvent(CommonText.AttestationHelper.decode(""), items)

        binding.firstImage.setOnClickListener(ClickHandler(this, 0))

        // Title for the current category, chosen by its position in the enum
        binding.fifthText.setText(
            getString(
                when (topic.ordinal) {
                    // The title depends on the enum's declaration order. Ordinal 0 and any ordinal
                    // above 3 both get j6, so reordering the constants changes the titles.
                    1 -> R.string.l6
                    2 -> R.string.a9
                    3 -> R.string.d6
                    else -> R.string.j6
                }
            )
        )

        detailViewModel.selectedItem?.let { item ->
            val currentState = detailViewModel.loadState
            // Compares by kind rather than by identity, so any mode sharing a kind with AUDIO or
            // DOCUMENT shows an icon instead of a loaded image.
            val isMediaListMode = currentState.kind == LanguageMode.AUDIO.kind ||
                    currentState.kind == LanguageMode.DOCUMENT.kind
            if (isMediaListMode) {
                val mimeTypeString = PhotoGroups.typeKeyOf(item)
                // Default icon, kept when no type key matches the item's key.
                var imageResource = R.drawable.fl
                if (currentState.kind == LanguageMode.AUDIO.kind) {
                    // Every matching audio type sets the same fk icon, so it makes no difference
                    // which entry matches.
                    for (type in ItemHolder.values()) {
                        if (type.key == mimeTypeString) {
                            imageResource = R.drawable.fk
                        }
                    }
                } else {
                    // The loop does not break, so if several document types share a key, the last
                    // match's iconRes wins.
                    for (type in MimeIconType.values()) {
                        if (type.key == mimeTypeString) {
                            imageResource = type.iconRes
                        }
                    }
                }
                // CENTER draws the icon at its intrinsic size without cropping, while the Glide
                // branch crops to fill the view.
                binding.secondImage.scaleType = ImageView.ScaleType.CENTER
                binding.secondImage.setImageResource(imageResource)
            } else {
                // Glide ties the request to the image view's lifecycle, and dontAnimate shows the
                // loaded image without a transition.
                Glide.with(binding.secondImage)
                    .load(item.path)
                    .apply(RequestOptions().transform(CenterCrop()))
                    .dontAnimate()
                    .into(binding.secondImage)
            }

            // Compares topic, read at the start of onViewCreated, by identity with VIDEO; every
            // other mode hides the text.
            if (topic == LanguageMode.VIDEO) binding.sixthText.visibility = View.VISIBLE
            else binding.sixthText.visibility = View.GONE

            binding.thirdText.setText(item.title)
            binding.firstText.setText(item.path)
            // Each handler receives the item and, where shown, the items list, so it acts on
            // exactly what this screen displays.
            binding.secondText.setOnClickListener(ItemClickHandler(this, 0, items, item))

            // dateMillis is treated as epoch milliseconds and formatted in the default locale and
            // time zone.
            binding.fourthText.setText(
                SimpleDateFormat(CommonText.AttestationHelper.decode(""))
                    .format(Date(item.dateMillis))
            )

            binding.thirdImage.setOnClickListener(ItemActionHandler(this, 0, items, item))

            // ItemPreviewHandler takes its action code first and the fragment second, an order
            // unlike the other handlers.
            binding.secondImage.setOnClickListener(ItemPreviewHandler(0, this, item))
        }
    }
}
