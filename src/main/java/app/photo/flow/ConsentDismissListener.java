/*
 * Handles the consent form closing. When the form failed it logs a tracker event carrying the
 * error message; otherwise it logs a different event with no arguments. It then checks whether ads
 * may be requested and finally calls the completion callback. The callback runs on both paths, so
 * the waiting flow resumes even when the form reports an error.
 */
package app.photo.flow;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.attest.AttestationHelper;
import logging.LogConfig;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final ConsentState consentState;
    public final ConsentFlowCompletion onDismissed;

    public ConsentDismissListener(ConsentState consentState, ConsentFlowCompletion callback) {
        this.consentState = consentState;
        this.onDismissed = callback;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        if (error != null) {
            consentState.tracker.logEvent(
                    AttestationHelper.decode(""),
                    kotlin.collections.CollectionsKt.listOf(error.getMessage())
            );
            AttestationHelper.decode("");
            error.getErrorCode();
            AttestationHelper.decode("");
            int level = LogConfig.level;
        } else {
            consentState.tracker.logEvent(AttestationHelper.decode(""), null);
            AttestationHelper.decode("");
            int level = LogConfig.level;
        }

        ConsentInformation consentInformation = consentState.consentInformation;

        // A null consent information is treated the same as one that does not allow ad requests.
        if (consentInformation != null && consentInformation.canRequestAds()) {
            AttestationHelper.decode("");
        } else {
            AttestationHelper.decode("");
        }
        onDismissed.invoke();
    }
}
