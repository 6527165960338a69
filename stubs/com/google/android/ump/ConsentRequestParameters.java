// Stand-in for the Google User Messaging Platform consent SDK (com.google.android.ump, not served on Maven Central): the update request.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private final ConsentDebugSettings consentDebugSettings;

    ConsentRequestParameters(Builder builder) {
        this.consentDebugSettings = builder.consentDebugSettings;
    }

    public static final class Builder {
        ConsentDebugSettings consentDebugSettings;

        public Builder setConsentDebugSettings(ConsentDebugSettings consentDebugSettings) {
            this.consentDebugSettings = consentDebugSettings;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
