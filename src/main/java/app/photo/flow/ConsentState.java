package app.photo.flow;

import com.google.android.ump.ConsentInformation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.attest.AttestationHelper;
import sdk.config.AnalyticsTracker;

public final class ConsentState {

    @NotNull
    public final AnalyticsTracker tracker;

    @Nullable
    public ConsentInformation consentInformation;

    static {
        AttestationHelper.decode("");
    }

    public ConsentState(@NotNull AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

}
