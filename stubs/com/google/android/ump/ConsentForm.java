// Stand-in for the Google User Messaging Platform consent SDK (com.google.android.ump, not served on Maven Central): the consent form.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
