/*
 * A single shared AutofillCallback that attaches to and detaches from a session's AutofillManager.
 */
package compat;

import android.view.autofill.AutofillManager;

public final class LanguageSaveAction extends AutofillManager.AutofillCallback {
	public static final LanguageSaveAction INSTANCE = new LanguageSaveAction();
	public final void registerAutofillCallback(AutofillSessionImpl session) {
		// Uses the manager held by session; the AutofillSessionImpl constructor makes sure that
		// manager is never null.
		session.autofillManager.registerCallback(this);
	}
	public final void unregisterAutofillCallback(AutofillSessionImpl session) {
		session.autofillManager.unregisterCallback(this);
	}
}
