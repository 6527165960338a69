package detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.edgetoedge.navigatorOf
import app.edgetoedge.registerListener
import com.priratec.recovery.valuesper.R

/**
 * The backup folder's screen after files were recovered into it (BackupFolderActivity's nt, which
 * the recover actions open): it says the files are in the folder; its button leaves along the
 * graph's action ap, to the category intro.
 */
class DetailFragment : Fragment(R.layout.backup_done) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        androidx.core.view.ViewCompat.requireViewById<View>(view, R.id.backup_done_button).setOnClickListener {
            navigatorOf(this).registerListener(lifecycleScope, R.id.ap)
        }
    }
}
