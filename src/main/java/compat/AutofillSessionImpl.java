/*
 * Binds a ScanFragment to the system AutofillManager and an AutofillHintRegistry, and fails at
 * construction if no manager can be obtained.
 */
package compat;

import android.view.autofill.AutofillManager;

import android.view.View;

public final class AutofillSessionImpl implements AutofillSession {
	public final View view;
	public final AutofillHintRegistry registry;
	public final AutofillManager autofillManager;

	public AutofillSessionImpl(View view, AutofillHintRegistry registry) {
		this.view = view;
		this.registry = registry;
		AutofillManager manager = view.getContext().getSystemService(AutofillManager.class);
		// The constructor throws here rather than leave autofillManager null, because
		// LanguageSaveAction dereferences it.
		if (manager == null) {
			throw new IllegalStateException("Autofill service could not be located.");
		}
		this.autofillManager = manager;
		ChannelFactory.enableAutofill(view);
	}
}
