package app.dialog2;

import androidx.lifecycle.v0VJ4VNlE3vv_2;

// A host that can provide a back-pressed dispatcher.
public interface HasBackPressedDispatcher extends v0VJ4VNlE3vv_2 {
	ScanFragment getOnBackPressedDispatcher();
}
