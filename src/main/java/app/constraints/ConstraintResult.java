/*
 * Models the outcome of a constraint check as one of two subclasses: the shared Met instance or a
 * NotMet that carries an int reason. NotMet is compared, hashed and printed by its reason alone,
 * so two NotMet values with the same reason are equal. Met does not override equals and so relies
 * on Object identity.
 */
package app.constraints;

import format.ToStringHelper;

/**
 * Result of a constraint check.
 */
public abstract class ConstraintResult {
    /** The constraints are met. */
    public static final class Met extends ConstraintResult {
        public static final ConstraintResult.Met INSTANCE = new ConstraintResult.Met();
    }

    /** The constraints are not met, for the given reason. */
    public static final class NotMet extends ConstraintResult {
        /**
         * The reason code is stored exactly as given; no range is checked.
         */
        public final int reason;

        public NotMet(int reason) {
            this.reason = reason;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ConstraintResult.NotMet)) {
                return false;
            }
            ConstraintResult.NotMet other = (ConstraintResult.NotMet) o;
            return reason == other.reason;
        }

        @Override
        public final int hashCode() {
            // Integer.hashCode returns its argument, so the hash is the reason itself; for
            // example, reason 3 hashes to 3.
            return Integer.hashCode(reason);
        }

        @Override
        public final String toString() {
            return ToStringHelper.appendIntAndClose(new StringBuilder("ConstraintsNotMet(reason="), reason,
                    ')');
        }
    }
}
