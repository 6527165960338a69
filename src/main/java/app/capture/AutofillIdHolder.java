package app.capture;

import android.view.autofill.AutofillId;

/**
 * Holds an autofill id as a plain object.
 */
public final class AutofillIdHolder {

    public final Object autofillId;

    public AutofillIdHolder(AutofillId autofillId) {
        this.autofillId = autofillId;
    }
}
