/*
 * An immutable value that holds four network flags: connected, validated, metered and not roaming.
 * Two states are equal only when all four flags match. hashCode mixes the same four flags in
 * declaration order, so equal states have equal hashes, and toString prints every flag by name.
 */
package app.constraints;

import hashutil.BooleanHash;
import textutil.BuilderAppender;

/**
 * Snapshot of the network state flags.
 */
public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    /**
     * The flag records not-roaming rather than roaming, so true means the network is not roaming.
     */
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NetworkState)) {
            return false;
        }
        NetworkState other = (NetworkState) o;
        boolean otherConnected = other.isConnected;
        if (isConnected != otherConnected) {
            return false;
        }
        if (isValidated != other.isValidated) {
            return false;
        }
        if (isMetered != other.isMetered) {
            return false;
        }
        return isNotRoaming == other.isNotRoaming;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a connected state starts at
        // 1231 × 31 = 38161. isValidated and isMetered are then folded in through
        // BooleanHash.combine with multiplier 31, and the hash of isNotRoaming is added last.
        int result = Boolean.hashCode(isConnected) * 31;
        int withValidated = BooleanHash.combine(isValidated, result, 31);
        int withMetered = BooleanHash.combine(isMetered, withValidated, 31);
        return Boolean.hashCode(isNotRoaming) + withMetered;
    }

    @Override
    public final String toString() {
        // The output starts with the class name and then lists each flag as name=value in field
        // order, for example NetworkState(isConnected=true, isValidated=false, …
        return BuilderAppender.appendBooleanAndClose(new StringBuilder("NetworkState(isConnected=").append(isConnected)
                .append(", isValidated=").append(isValidated).append(", isMetered=").append(isMetered)
                .append(", isNotRoaming="), isNotRoaming, ')');
    }
}
