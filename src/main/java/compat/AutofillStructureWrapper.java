/*
 * A stateless singleton that forwards autofill calls to ViewStructure and AutofillValue. It sets
 * the id, type and hints on a structure node, and it checks a value's type and extracts its text.
 * The class has no fields, so INSTANCE behaves like any other instance.
 */
package compat;

import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

public final class AutofillStructureWrapper {
	public static final AutofillStructureWrapper INSTANCE = new AutofillStructureWrapper();
	public final AutofillId getAutofillId(ViewStructure viewStructure) {
		return viewStructure.getAutofillId();
	}

	public final void setAutofillId(ViewStructure viewStructure, AutofillId autofillId, int flags) {
		viewStructure.setAutofillId(autofillId, flags);
	}

	public final void setAutofillType(ViewStructure viewStructure, int type) {
		viewStructure.setAutofillType(type);
	}

	public final void setAutofillHints(ViewStructure viewStructure, String[] autofillHints) {
		viewStructure.setAutofillHints(autofillHints);
	}

	/**
	 * For any one value, exactly one of the is*Value checks returns true; check isTextValue before
	 * calling getTextValue.
	 */
	public final boolean isTextValue(AutofillValue autofillValue) {
		return autofillValue.isText();
	}

	public final boolean isToggleValue(AutofillValue autofillValue) {
		return autofillValue.isToggle();
	}

	public final boolean isDateValue(AutofillValue autofillValue) {
		return autofillValue.isDate();
	}

	public final boolean isListValue(AutofillValue autofillValue) {
		return autofillValue.isList();
	}

	/**
	 * The platform throws IllegalStateException when autofillValue does not hold text.
	 */
	public final CharSequence getTextValue(AutofillValue autofillValue) {
		return autofillValue.getTextValue();
	}
}
