// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served on Maven Central): the start-up settings.
package com.bytedance.sdk.openadsdk.api.init;

public final class PAGConfig {
    public final String appId;
    public final boolean debugLog;
    public final boolean supportMultiProcess;

    PAGConfig(Builder builder) {
        this.appId = builder.appId;
        this.debugLog = builder.debugLog;
        this.supportMultiProcess = builder.supportMultiProcess;
    }

    public static final class Builder {
        String appId;
        boolean debugLog;
        boolean supportMultiProcess;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder debugLog(boolean debugLog) {
            this.debugLog = debugLog;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            this.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(this);
        }
    }
}
