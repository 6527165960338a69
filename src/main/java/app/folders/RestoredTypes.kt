package app.folders

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import app.callbacks.FilterViewModel
import app.home.LanguageMode
import com.priratec.recovery.valuesper.R

/*
 * The restored folder's hub (app.callbacks.HomeFragment) opens its rows by the ids
 * selectOrScanFragment, am, d8 and recycleBinFragment. In the folder's graph (RestoredFolderActivity)
 * they are actions to the file grid (oc), each with its type as an argument; the listener below
 * hands the type to the folder's view model before the grid shows, as the decompiled row handlers
 * did (ClickActionHandler 0, ClickHandler2 1, ClickHandler4 0: the type, the list again, then oc).
 * The rows are taken in their order for the types in theirs: photos, videos, audio, documents.
 */

/** The argument that carries the type's ordinal. */
const val RESTORED_TYPE_ARG = "type"

fun NavDestinationBuilder<*>.restoredTypeActions() {
    typeAction(R.id.selectOrScanFragment, LanguageMode.PHOTO)
    typeAction(R.id.am, LanguageMode.VIDEO)
    typeAction(R.id.d8, LanguageMode.AUDIO)
    typeAction(R.id.recycleBinFragment, LanguageMode.DOCUMENT)
}

private fun NavDestinationBuilder<*>.typeAction(actionId: Int, type: LanguageMode) {
    action(actionId) {
        destinationId = R.id.oc
        defaultArguments[RESTORED_TYPE_ARG] = type.ordinal
    }
}

/** Shows the type an action to the file grid carries. */
class RestoredTypeListener(private val viewModel: FilterViewModel) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (destination.id != R.id.oc) return
        val ordinal = arguments?.getInt(RESTORED_TYPE_ARG, -1) ?: -1
        if (ordinal >= 0) viewModel.showType(LanguageMode.values()[ordinal])
    }
}
