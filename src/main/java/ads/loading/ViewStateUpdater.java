/*
 * Destination listener that adjusts an activity's chrome when navigation changes, chosen by mode.
 * Mode 0 treats the activity as a JunkCleanActivity and toggles its toolbar; any other mode treats
 * it as a ContactRecoveryActivity and recolors its root view. The mode must match the activity
 * passed in, or the cast throws ClassCastException.
 */
package ads.loading;

import com.priratec.recovery.valuesper.R;
import com.priratec.recovery.valuesper.ui.base.BaseActivity;
import com.priratec.recovery.valuesper.ui.contact.recovery.ContactRecoveryActivity;
import com.priratec.recovery.valuesper.ui.junk.JunkCleanActivity;
import compat.ColorCompat;
import databinding.ContactRecoveryBinding;
import databinding.JunkCleanBinding;
import navigation.Destination;
import navigation.NavHostController;
import kotlin.reflect.KProperty;

public final class ViewStateUpdater implements NavHostController.DestinationListener {

    public final int mode;

    public final BaseActivity activity;

    public ViewStateUpdater(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(Destination destination) {
        switch (this.mode) {
            case 0:
                KProperty<Object>[] properties = JunkCleanActivity.delegatedProperties;
                // The toolbar is visible (0) only on destination R.id.oh and gone (8) on every
                // other destination.
                boolean hidden = destination.viewId != R.id.oh;
                JunkCleanActivity junkCleanActivity = (JunkCleanActivity) this.activity;
                // The binding is read through the activity's first delegated property.
                KProperty<Object> property = JunkCleanActivity.delegatedProperties[0];
                ((JunkCleanBinding) junkCleanActivity.binding.getValue(junkCleanActivity, property)).toolbar
                        .setVisibility(hidden ? 8 : 0);
                return;
            default:
                KProperty<Object>[] properties2 = ContactRecoveryActivity.propertyDelegates;
                int viewId = destination.viewId;
                ContactRecoveryActivity contactActivity = (ContactRecoveryActivity) this.activity;
                int color;
                // Destination R.id.o5 gets color v1; every other destination gets w8.
                if (viewId != R.id.o5) {
                    color = ColorCompat.getColor(contactActivity, R.color.w8);
                } else {
                    color = ColorCompat.getColor(contactActivity, R.color.v1);
                }
                // The color is resolved on each change, so every navigation event repaints the
                // root.
                KProperty<Object> property2 = ContactRecoveryActivity.propertyDelegates[0];
                ((ContactRecoveryBinding) contactActivity.binding.getValue(contactActivity, property2)).root
                        .setBackgroundColor(color);
                return;
        }
    }
}
