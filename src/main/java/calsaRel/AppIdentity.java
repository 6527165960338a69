package calsaRel;

import app.attest.AttestationHelper;

import org.jetbrains.annotations.NotNull;

// Holds the app identity string and the shared instance.
public final class AppIdentity {

    @NotNull
    public static String identity;

    @NotNull
    public static final Placeholder UNIT;

    @NotNull
    public static final AppIdentity DEFAULT;

    static {
        identity = "app_identity";
        identity = AttestationHelper.decode("");
        AttestationHelper.decode("");
        UNIT = new Placeholder();
        DEFAULT = InstanceHolder.INSTANCE;
    }

    public final static class Placeholder {
    }

    public final static class InstanceHolder {
        @NotNull
        public final static AppIdentity INSTANCE = new AppIdentity();
    }
}
