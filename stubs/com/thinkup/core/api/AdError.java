// Stand-in for the ThinkUp (TopOn) ad SDK (com.thinkup, not served on Maven Central): an error.
package com.thinkup.core.api;

public final class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
