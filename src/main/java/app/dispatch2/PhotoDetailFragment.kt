/*
 * Shows the details of one selected scanned file. It reads the scan mode and its group from an
 * activity-scoped view model, then fills in the title, name, path, date and preview. Audio and
 * document modes show an icon picked by file extension, and other modes load the file itself
 * through Glide. The delete action writes a filtered group list back and navigates up. Tapping the
 * preview opens the video screen with the group's list.
 */
package app.dispatch2

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.GalleryItemBinding as DwBinding
import app.audio.AudioFormat as KnownExtension
import app.filesharing.FileShareUtils
import app.filesharing.ItemStatus
import app.document.DocumentFormat as FileType
import app.home.LanguageMode
import app.imageoptions.ImageRequestOptions
import splash.SplashViewHolder
import app.text.StringDecoder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.priratec.recovery.valuesper.R
import java.text.SimpleDateFormat
import java.util.Date
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import sdk.config.AnalyticsTracker
import sdk.config.SdkInitializer

class PhotoDetailFragment : Fragment(R.layout.dw) {

    private val binding by viewBinding(DwBinding::bind)

    private val viewModel: MediaScanViewModel by activityViewModel()

    private val itemsViewModel: AnalyticsTracker by inject()

    private val adsViewModel: SdkInitializer by inject()

    /**
     * Released in onDestroyView against the host activity, before the superclass tears down the
     * view.
     */
    private val imageRequests = SplashViewHolder()

    override fun onDestroyView() {
        imageRequests.release(activity)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val selectedTab = viewModel.scanMode
        val groupViewModel = selectedTab.group()
        // Later add and removeAll calls act on whatever list object the group's files returns.
        val fileList = groupViewModel.files
        itemsViewModel.track(StringDecoder.decode(""), groupViewModel.values)

        binding.imageSecond.setOnClickListener {
            requireActivity().finish()
        }

        // Resolves the injected dependency before the image is shown
        adsViewModel
        binding.imageFirst.visibility = View.VISIBLE

        // The title follows the mode ordinal: ordinal 2 gives a9, while ordinal 0 or anything
        // above 3 falls through to j6.
        binding.textFifth.text = getString(
            when (selectedTab.ordinal) {
                1 -> R.string.l6
                2 -> R.string.a9
                3 -> R.string.d6
                else -> R.string.j6
            }
        )

        binding.textThird.setOnClickListener {
            // Keeps only entries whose isDownloaded is false, then passes that list back with a
            // null second argument before leaving the screen.
            fileList.removeAll { it.isDownloaded }
            viewModel.setGroup(fileList, null)
            findNavController().navigateUp()
            viewModel.showDeleteSuccess()
        }

        // With no selected item, the close, title and delete handlers stay wired, but no preview
        // or details are filled in.
        val item = viewModel.selectedItem ?: return
        // Appending here puts the selected item in the list used by the delete and preview
        // handlers, and this happens again on each view creation.
        fileList.add(item)
        if (selectedTab.id == LanguageMode.AUDIO.id || selectedTab.id == LanguageMode.DOCUMENT.id) {
            val ext = FileShareUtils.getExtension(item)
            // fl is the fallback icon. In audio mode, any extension match switches to fk, while in
            // document mode the last matching entry's iconRes wins.
            var fileIcon = R.drawable.fl
            if (selectedTab.id == LanguageMode.AUDIO.id) {
                for (icon in KnownExtension.values()) {
                    if (icon.extension == ext) {
                        fileIcon = R.drawable.fk
                    }
                }
            } else {
                for (icon in FileType.values()) {
                    if (icon.extension == ext) {
                        fileIcon = icon.iconRes
                    }
                }
            }
            binding.imageThird.scaleType = ImageView.ScaleType.CENTER
            binding.imageThird.setImageResource(fileIcon)
        } else {
            Glide.with(binding.imageThird)
                .load(item.path)
                .apply(ImageRequestOptions().transform(CenterCrop(), true))
                .dontAnimate()
                .into(binding.imageThird)
        }

        // A null state counts as DEFAULT, so textSixth is shown only for MARKED.
        if ((item.state ?: ItemStatus.DEFAULT)
            == ItemStatus.MARKED
        ) {
            binding.textSixth.visibility = View.VISIBLE
        } else {
            binding.textSixth.visibility = View.GONE
        }

        binding.textSecond.text = item.name
        binding.textFirst.text = item.path
        // lastModified is passed to Date as epoch milliseconds and formatted with the decoded
        // pattern.
        binding.textFourth.text = SimpleDateFormat(StringDecoder.decode("")).format(Date(item.lastModified))

        binding.imageThird.setOnClickListener {
            // The whole list, not only the selected item, goes under a single key to
            // videoPlayFragment.
            val bundle = bundleOf("" to fileList)
            findNavController().navigate(R.id.videoPlayFragment, bundle)
        }
    }

}
