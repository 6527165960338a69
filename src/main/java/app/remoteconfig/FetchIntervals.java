package app.remoteconfig;

public final class FetchIntervals {
    public final long minimumIntervalSeconds;
    public final long maximumIntervalSeconds;

    public static final class Builder {
        public long minimumIntervalSeconds = 60L;

        public long maximumIntervalSeconds = 3600L;

        /** The same two settings under the names the start-up sets them by. */
        public long fetchTimeoutSeconds = 60L;

        public long minimumFetchIntervalSeconds = 3600L;

        public FetchIntervals build() {
            return new FetchIntervals(minimumIntervalSeconds, maximumIntervalSeconds);
        }
    }

    /** The first value is the fetch timeout, the second the minimum time between two fetches. */
    public long getFetchTimeoutSeconds() {
        return minimumIntervalSeconds;
    }

    public long getMinimumFetchIntervalSeconds() {
        return maximumIntervalSeconds;
    }

    public FetchIntervals(long minimumIntervalSeconds, long maximumIntervalSeconds) {
        this.minimumIntervalSeconds = minimumIntervalSeconds;
        this.maximumIntervalSeconds = maximumIntervalSeconds;
    }
}
