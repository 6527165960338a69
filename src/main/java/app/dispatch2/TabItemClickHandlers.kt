package app.dispatch2

import app.attest.AttestationHelper
import app.filesharing.LanguageItem
import app.home.LanguageMode
import app.navigation.NavFinder
import app.recovery.list.SelectablePhotoAdapter
import com.priratec.recovery.valuesper.R

/*
 * A tapped file of the results' first or second tab: logs the tap with the mode's parameters, makes
 * it the view model's selected file and opens its preview (R.id.om). AdPaidListener and
 * FileClickListener hold the same code, merged with callbacks of other screens.
 */

class MediaItemClickHandler(
    @JvmField val fragment: RecoverMediaFragment,
    @JvmField val mode: LanguageMode,
) : SelectablePhotoAdapter.OnItemSelectedListener {
    override fun onItemSelected(item: LanguageItem) {
        val params = mode.eventParams()
        params.add(AttestationHelper.decode(""))
        fragment.settingsLazy.value.logEvent(AttestationHelper.decode(""), params.values)
        fragment.viewModel.selectedItem = item
        NavFinder.find(fragment).navigate(R.id.om)
    }
}

class FileItemClickHandler(
    @JvmField val fragment: RecoverFileFragment,
    @JvmField val mode: LanguageMode,
) : SelectablePhotoAdapter.OnItemSelectedListener {
    override fun onItemSelected(item: LanguageItem) {
        val params = mode.eventParams()
        params.add(AttestationHelper.decode(""))
        fragment.trackerLazy.value.logEvent(AttestationHelper.decode(""), params.values)
        fragment.viewModel.selectedItem = item
        NavFinder.find(fragment).navigate(R.id.om)
    }
}
