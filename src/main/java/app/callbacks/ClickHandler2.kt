/*
 * Routes a click to one of several screens or widgets, choosing the behavior by an integer action
 * code fixed when the listener is built. The target is kept as Any and cast to the type that code
 * expects only when the view is tapped, so a mismatched target and code fails with a
 * ClassCastException at click time, not at construction. Any code outside 0 to 9, including
 * negative ones, falls to the last branch.
 */
package app.callbacks

import app.attest.CommonText
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.dispatch2.SplashFragment
import app.home.LanguageMode
import app.navigation.FragmentNav
import app.braleria.ui.ResultsFragment
import com.facebook.internal.zuoMJc5f_2
import com.google.android.material.search.SearchView
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.ui.home.HomeActivity
import com.priratec.recovery.valuesper.ui.settings.SettingsActivity
import com.tp.adx.sdk.InnerSplashMgr
import com.tradplus.crosspro.ui.ApkConfirmDialogCNActivity

class ClickHandler2(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // If the fragment is detached, the activity is null and the safe calls turn the
                // click into a no-op.
                val activity = (target as SubPageFragment).activity
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            1 -> {
                val fragment = target as HomeFragment
                fragment.tracker().logEvent(CommonText.AttestationHelper.decode(""), null)
                // The load state is set before reload so that reload runs in all-files mode, and
                // only then does navigation happen.
                fragment.scanViewModel().loadState = LanguageMode.ALL_FILES
                fragment.scanViewModel().reload()
                FragmentNav.controllerOf(fragment).navigate(R.id.oc)
            }
            2 -> {
                val fragment = target as SplashFragment
                fragment.tracker().logEvent(CommonText.AttestationHelper.decode(""), null)
                fragment.proceed()
            }
            3 -> {
                ComponentHorizontalScrollView.L(target as ComponentHorizontalScrollView, view)
            }
            4 -> {
                val activity = target as HomeActivity
                activity.tracker().logEvent(CommonText.AttestationHelper.decode(""), null)
                activity.openEntry(LanguageMode.DEFAULT_ENTRY)
            }
            5 -> {
                val url = CommonText.AttestationHelper.decode("")
                val context: Context = target as SettingsActivity
                // The decoded action and the decoded URL together decide which app handles the
                // click; startActivity throws if nothing can resolve the intent.
                val intent = Intent(CommonText.AttestationHelper.decode(""))
                intent.data = Uri.parse(url)
                context.startActivity(intent)
            }
            6 -> { (target as zuoMJc5f_2).cancel() }
            7 -> { SearchView.ylgpq7LWQ1pi8m(target as SearchView, view) }
            8 -> { ApkConfirmDialogCNActivity.Nns(target as ApkConfirmDialogCNActivity, view) }
            9 -> {
                val fragment = target as ResultsFragment
                // Flips between grouped and flat mode, and mirrors the flag onto the toggle's
                // selected state so the button shows the current mode before the list is rebuilt.
                fragment.groupedView = !fragment.groupedView
                fragment.binding.groupToggle.isSelected = fragment.groupedView
                fragment.refreshList()
            }
            else -> {
                (target as InnerSplashMgr).b(view)
            }
        }
    }
}
