/*
 * Shows the details of the item selected in the activity-scoped HomeViewModel: a preview, title,
 * path, formatted date, size and a success marker. onViewCreated reads currentMode and
 * selectedItem from the shared view model, and if no item is selected it sets up only the title
 * and the back button. Audio and document modes show a static icon chosen by file extension, while
 * other modes load the file itself with Glide. Clicks pass the item to FileShareUtils for sharing
 * or opening, or to PopupDialogFragment.
 */
package app.detail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.audio.AudioFormat as ItemHolder
import app.binding.ImageTextGridBinding
import app.document.DocumentFormat as DocumentType
import app.filesharing.FileShareUtils
import app.filesharing.PhotoGroups
import calsaRel.FileSizeFormatter
import app.home.LanguageMode
import app.attest.AttestationHelper
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.priratec.recovery.valuesper.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.text.SimpleDateFormat
import java.util.Date

class ResultDetailFragment : Fragment(R.layout.da) {

    /**
     * activityViewModel shares one instance with the host activity and its other fragments, which
     * is how the selected item reaches this screen.
     */
    private val viewModel by activityViewModel<HomeViewModel>()
    private val binding by viewBinding(ImageTextGridBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val typeMode = viewModel.currentMode
        val typeCode = typeMode.code
        binding.sixthText.setText(typeMode.titleRes)

        binding.firstImage.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Returning here leaves the title and back button working, but every item field keeps its
        // layout default.
        val item = viewModel.selectedItem ?: return
        val itemPath = item.path

        // These modes show a type icon instead of a loaded thumbnail
        if (typeCode == LanguageMode.AUDIO.code || typeCode == LanguageMode.DOCUMENT.code) {
            val ext = FileShareUtils.getExtension(item)
            val typeCode = typeMode.code

            // For audio, any ItemHolder entry with a matching key picks one icon and no match
            // picks the other; for documents, the last DocumentType entry whose key matches
            // supplies its own iconRes, so with duplicate keys the later entry wins.
            val iconRes = if (typeCode == LanguageMode.AUDIO.code) {
                if (ItemHolder.entries.any { it.key == ext }) R.drawable.fk else R.drawable.fl
            } else {
                DocumentType.entries.lastOrNull { it.key == ext }?.iconRes ?: R.drawable.fl
            }

            // CENTER keeps the icon at its own size instead of stretching it to the view.
            binding.secondImage.scaleType = ImageView.ScaleType.CENTER
            binding.secondImage.setImageResource(iconRes)
        } else {
            // CenterCrop fills the view and crops any overflow, and dontAnimate sets the image
            // without a fade.
            Glide.with(binding.secondImage)
                .load(itemPath)
                .apply(RequestOptions().transform(com.bumptech.glide.load.resource.bitmap.CenterCrop()))
                .dontAnimate()
                .into(binding.secondImage)
        }

        val status = item.status
        val groupSuccess = PhotoGroups.SUCCESS

        // Only items in the SUCCESS group show seventhText; GONE also removes its space from the
        // layout.
        if (status == groupSuccess) {
            binding.seventhText.visibility = View.VISIBLE
        } else {
            binding.seventhText.visibility = View.GONE
        }

        binding.fifthText.text = item.title
        binding.firstText.text = itemPath

        val formatter = SimpleDateFormat(AttestationHelper.decode(""))
        // item.timestamp is read as milliseconds since the epoch, as Date(Long) expects, and the
        // formatter uses the default locale.
        val formattedDate = formatter.format(Date(item.timestamp))
        binding.secondText.text = formattedDate

        val sizeDisplay = FileSizeFormatter.formatScaled(item.size)
        binding.thirdText.text = sizeDisplay

        binding.thirdImage.setOnClickListener {
            FileShareUtils.shareFile(requireContext(), item)
        }

        binding.fourthText.setOnClickListener {
            // Showing the dialog through childFragmentManager ties its lifetime to this fragment.
            PopupDialogFragment.newInstance(item).show(childFragmentManager, "")
        }

        binding.secondImage.setOnClickListener {
            FileShareUtils.open(requireContext(), item)
        }
    }

    companion object {
        /** The screen's delegated properties, in their order (viewModel, binding). */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val propertyRefs: Array<kotlin.reflect.KProperty<Any?>> =
            arrayOf(ResultDetailFragment::viewModel, ResultDetailFragment::binding) as Array<kotlin.reflect.KProperty<Any?>>
    }
}
