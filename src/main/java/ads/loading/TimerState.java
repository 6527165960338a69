/*
 * Small state hierarchy for the scan timer: a shared Idle singleton, plus Delayed and Finished,
 * each of which carries a time value.
 */
package ads.loading;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.attest.AttestationHelper;

public abstract class TimerState {

    public static final class Idle extends TimerState {

        @NotNull
        public static final TimerState.Idle INSTANCE = new TimerState.Idle();
    }

    /** A clean that had nothing to delete: the page goes on at once to count [time] bytes down. */
    public static final class Delayed extends TimerState {

        public final long time;

        public Delayed(long time) {
            this.time = time;
        }
    }

    /**
     * Produced by DelayCoroutine; two Finished values are equal when their times match, and
     * hashCode uses the same time, so they act alike as map keys.
     */
    public static final class Finished extends TimerState {

        public final long time;

        public Finished(long j) {
            this.time = j;
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TimerState.Finished)) {
                return false;
            }
            return this.time == ((TimerState.Finished) obj).time;
        }

        @Override
        public final int hashCode() {
            return Long.hashCode(this.time);
        }

        @Override
        @NotNull
        public final String toString() {
            // The text is the prefix from AttestationHelper.decode, then the time, then a closing
            // parenthesis.
            StringBuilder sb = new StringBuilder();
            sb.append(AttestationHelper.decode(""));
            return sb.append(this.time).append(')').toString();
        }
    }
}
