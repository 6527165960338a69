// Stand-in for the Google User Messaging Platform consent SDK (com.google.android.ump, not served on Maven Central):
// no form is ever needed, so showing one "if required" dismisses at once without an error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import standin.AdPlaceholder;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {}

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) consentInformation = new ConsentInformation.NotRequired();
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        AdPlaceholder.post(() -> listener.onConsentFormDismissed(null));
    }
}
