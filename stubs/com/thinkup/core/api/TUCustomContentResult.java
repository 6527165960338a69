// Stand-in for the ThinkUp (TopOn) ad SDK (com.thinkup, not served on Maven Central): the outcome of the
// price review, the candidates from the highest price down.
package com.thinkup.core.api;

import java.util.List;

public final class TUCustomContentResult {
    private final List<TUCustomContentInfo> customContentInfoList;

    TUCustomContentResult(List<TUCustomContentInfo> customContentInfoList) {
        this.customContentInfoList = customContentInfoList;
    }

    public List<TUCustomContentInfo> getCustomContentInfoList() {
        return customContentInfoList;
    }
}
