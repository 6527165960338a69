package app.folders

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.attest.AttestationHelper
import app.edgetoedge.navigatorOf
import app.edgetoedge.registerListener
import app.preview.ResultsFragment
import com.priratec.recovery.valuesper.R

/** app.dialog.FragmentClickListener's folder cases. */
class FragmentClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // The backup list's restore button: on to the restore screen.
            11 -> {
                val fragment = target as ResultsFragment
                fragment.analytics.log(AttestationHelper.decode(""), fragment.viewModel.session.previewUrl)
                navigatorOf(fragment).registerListener(fragment.lifecycleScope, R.id.o3)
            }
            // The restore list's back icon: back to the backup list.
            12 -> navigatorOf(target as Fragment).popBackStack(R.id.o0, false)
            // The backup folder's fourth category group: videos.
            1 -> (target as app.detail.MainFragment).run {
                navigator.log(AttestationHelper.decode(""), null)
                handleSelectedMode(app.home.LanguageMode.VIDEO)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }

}
