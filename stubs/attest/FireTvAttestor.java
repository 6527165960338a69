/*
 * Stand-in for the Fire TV ("FireTVFOSDAT") device-attestation mechanism of the ad SDK whose
 * attestation code the tree copies (Pritatra.RangeUtils.createAttestor builds it by that name).
 * The SDK is not served; the stand-in only keeps the context it is built with and attests nothing.
 */
package attest;

import android.content.Context;

public final class FireTvAttestor {
    public final Context context;

    public FireTvAttestor(Context context) {
        this.context = context;
    }
}
