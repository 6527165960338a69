/*
 * Receives the PAG SDK init outcome and takes no action on either success or failure.
 */
package ads;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public final class SdkInitCallback implements PAGSdk.PAGInitCallback {
    @Override
    public final void fail(int i10, String str) {
    }

    @Override
    public final void success() {
    }
}
