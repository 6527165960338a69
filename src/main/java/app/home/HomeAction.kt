package app.home

import android.content.Intent
import com.priratec.recovery.valuesper.ui.home.HomeActivity
import com.priratec.recovery.valuesper.ui.settings.SettingsActivity

/** What home runs after its menu button's ad, chosen by [kind]: 0 opens the settings. */
class HomeAction(private val activity: HomeActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> activity.startActivity(Intent(activity, SettingsActivity::class.java))
        }
    }
}
