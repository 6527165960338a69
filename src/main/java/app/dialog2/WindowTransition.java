/*
 * Declares one callback that takes two ButtonConfig values, a window, a view and two flags.
 */
package app.dialog2;

import android.view.View;
import android.view.Window;

public interface WindowTransition {
	void animateWindow(
		ButtonConfig oldWindow,
		ButtonConfig newWindow,
		Window window,
		View view,
		boolean cancel,
		boolean commit
	);
}
