/*
 * Runs when consent information has been refreshed. It logs a tracker event, then asks the User
 * Messaging Platform to load and show the consent form if one is required. It hands the platform a
 * ConsentDismissListener carrying the same state and completion, so the chain runs from update to
 * optional form to dismissal to completion.
 */
package app.photo.flow;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.attest.AttestationHelper;
import logging.LogConfig;

public final class ConsentInfoUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final ConsentState consentState;
    public final Activity activity;
    public final ConsentFlowCompletion flowCompletion;

    public ConsentInfoUpdateListener(ConsentState consentState, Activity activity, ConsentFlowCompletion flowCompletion) {
        this.consentState = consentState;
        this.activity = activity;
        this.flowCompletion = flowCompletion;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        consentState.tracker.logEvent(AttestationHelper.decode(""), null);

        AttestationHelper.decode("");
        int level = LogConfig.level;

        ConsentDismissListener consentDismiss = new ConsentDismissListener(consentState, flowCompletion);
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, consentDismiss);
    }
}
