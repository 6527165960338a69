/*
 * Wraps a fixed millisecond value as a SettingsFragment and returns it unchanged on every
 * getTimeMillis call.
 */
package PrideRen;

import settings.SettingsFragment;

public final class TimeSource implements SettingsFragment {
    public final long timeMillis;

    public TimeSource(final long timeMillis) {
        this.timeMillis = timeMillis;
    }

    @Override
    public final long getTimeMillis() {
        return this.timeMillis;
    }
}
