package detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.edgetoedge.navigatorOf
import app.edgetoedge.registerListener
import com.priratec.recovery.valuesper.R

/**
 * The backup folder's review screen (BackupFolderActivity's nx; nothing in the code opens it): its
 * button leaves along the graph's action `as`, to the category intro.
 */
class ReviewFragment : Fragment(R.layout.backup_done) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        androidx.core.view.ViewCompat.requireViewById<View>(view, R.id.backup_done_button).setOnClickListener {
            navigatorOf(this).registerListener(lifecycleScope, R.id.`as`)
        }
    }
}
