package app.remoteconfig;

public final class FetchIntervals {
    public final long minimumIntervalSeconds;
    public final long maximumIntervalSeconds;

    public static final class Builder {
        public long minimumIntervalSeconds = 60L;

        public long maximumIntervalSeconds = 3600L;
    }

    public FetchIntervals(long minimumIntervalSeconds, long maximumIntervalSeconds) {
        this.minimumIntervalSeconds = minimumIntervalSeconds;
        this.maximumIntervalSeconds = maximumIntervalSeconds;
    }
}
