package app.selection

import android.widget.Toast
import app.detail.RecoverFileListFragment
import app.recovery.list.SelectablePhotoAdapter
import com.priratec.recovery.valuesper.R

/** More files than the grid lets the user choose: it says so (R.string.jg). */
class HeightProvider(private val fragment: RecoverFileListFragment) : SelectablePhotoAdapter.OnLimitReachedListener {
    override fun onLimitReached() {
        Toast.makeText(fragment.requireContext(), R.string.jg, Toast.LENGTH_SHORT).show()
    }
}
