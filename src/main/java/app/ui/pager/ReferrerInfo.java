/*
 * Contract for objects that save their state to a Bundle and restore it from a Parcelable.
 */
package app.ui.pager;

import android.os.Bundle;
import android.os.Parcelable;

public interface ReferrerInfo {
    void restoreState(Parcelable state);

    Bundle saveState();
}
