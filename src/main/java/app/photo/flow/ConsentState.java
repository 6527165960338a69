package app.photo.flow;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.attest.AttestationHelper;
import sdk.config.AnalyticsTracker;

public final class ConsentState {

    @NotNull
    public final AnalyticsTracker tracker;

    /** The same event logger, under the name MainActivity's consent step reads. */
    @NotNull
    public final AnalyticsTracker cacheManager;

    @Nullable
    public ConsentInformation consentInformation;

    static {
        AttestationHelper.decode("");
    }

    public ConsentState(@NotNull AnalyticsTracker tracker) {
        this.tracker = tracker;
        this.cacheManager = tracker;
    }

    /**
     * Reports how the consent step ended, as ConsentDismissListener and ConsentFlowCompletion do:
     * the form's error or its success, whether ads may be requested, and the seconds it took.
     */
    public final void onConsentFinished(@Nullable FormError error, double seconds) {
        if (error != null) {
            tracker.logEvent(AttestationHelper.decode(""), CollectionsKt.listOf(error.getMessage()));
        } else {
            tracker.logEvent(AttestationHelper.decode(""), null);
        }
        if (consentInformation != null && consentInformation.canRequestAds()) {
            AttestationHelper.decode("");
        } else {
            AttestationHelper.decode("");
        }
        tracker.logEvent(AttestationHelper.decode(""), CollectionsKt.listOf(String.valueOf(seconds)));
    }

}
