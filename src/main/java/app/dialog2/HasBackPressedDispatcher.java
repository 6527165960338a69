package app.dialog2;

import androidx.lifecycle.LifecycleOwner;

// A host that can provide a back-pressed dispatcher.
public interface HasBackPressedDispatcher extends LifecycleOwner {
	androidx.activity.OnBackPressedDispatcher getOnBackPressedDispatcher();
}
