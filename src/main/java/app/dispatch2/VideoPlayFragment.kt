package app.dispatch2

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.filesharing.LanguageItem
import app.filesharing.MediaKind
import com.bumptech.glide.Glide
import com.priratec.recovery.valuesper.R

/**
 * The preview's player (R.id.videoPlayFragment, which PhotoDetailFragment opens with its files under
 * the bundle's blank key): plays those files one after another. A photo shows until the screen is
 * tapped; a video or audio file plays to its end. The tree has no such class: this is its plainest form.
 */
class VideoPlayFragment : Fragment(R.layout.video_play) {

    private var files: List<LanguageItem> = emptyList()

    private var position = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        files = requireArguments().getSerializable("") as List<LanguageItem>
        view.setOnClickListener { play(position + 1) }
        ViewCompat.requireViewById<VideoView>(view, R.id.video_play_video).setOnCompletionListener { play(position + 1) }
        play(0)
    }

    private fun play(index: Int) {
        val item = files.getOrNull(index) ?: return
        position = index
        val image = ViewCompat.requireViewById<ImageView>(requireView(), R.id.video_play_image)
        val video = ViewCompat.requireViewById<VideoView>(requireView(), R.id.video_play_video)
        val photo = item.category == MediaKind.PHOTO
        image.visibility = if (photo) View.VISIBLE else View.GONE
        video.visibility = if (photo) View.GONE else View.VISIBLE
        if (photo) {
            Glide.with(image).load(item.path).into(image)
        } else {
            video.setVideoPath(item.path)
            video.start()
        }
    }
}
