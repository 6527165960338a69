package app.dispatch2

import android.widget.Toast
import app.recovery.list.SelectablePhotoAdapter
import com.priratec.recovery.valuesper.R

/*
 * The results' tabs tell the user when the selection cannot take another file (the first tab with
 * R.string.limit_reached, the second with R.string.jg). ScanCallback and CallbackAdapter hold the
 * same code, merged with callbacks that call SDK internals.
 */

class SelectionLimitNotice(@JvmField val fragment: RecoverMediaFragment, @JvmField val kind: Int) :
    SelectablePhotoAdapter.OnLimitReachedListener {
    override fun onLimitReached() {
        Toast.makeText(fragment.requireContext(), R.string.limit_reached, Toast.LENGTH_SHORT).show()
    }
}

class FileSelectionListener(@JvmField val fragment: RecoverFileFragment, @JvmField val kind: Int) :
    SelectablePhotoAdapter.OnLimitReachedListener {
    override fun onLimitReached() {
        Toast.makeText(fragment.requireContext(), R.string.jg, Toast.LENGTH_SHORT).show()
    }
}
