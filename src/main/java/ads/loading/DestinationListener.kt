package ads.loading

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.priratec.recovery.valuesper.R

/**
 * How a screen's frame follows its pages ([mode]): 0, the junk clean shows its toolbar divider on
 * its list page only; 1, the contact recovery colours its background for its last page.
 */
class DestinationListener(private val activity: Activity, private val mode: Int) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (mode) {
            0 -> activity.findViewById<View>(R.id.toolbar_divider)?.visibility =
                if (destination.id != R.id.oh) View.GONE else View.VISIBLE
            else -> activity.findViewById<View>(R.id.o6)?.rootView?.setBackgroundColor(
                ContextCompat.getColor(activity, if (destination.id != R.id.o5) R.color.w8 else R.color.v1)
            )
        }
    }
}
