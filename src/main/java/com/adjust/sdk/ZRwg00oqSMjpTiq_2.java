/*
 * An IRunActivityHandler whose L picks the call: 0 passes AWoM as AdjustThirdPartySharing to
 * vvMWaNhL, and other values pass it as a String to Vb8RDY2Mc97, both with the handler.
 */
package com.adjust.sdk;

public final class ZRwg00oqSMjpTiq_2 implements IRunActivityHandler {
    public final int L;
    public final Object AWoM;

    public ZRwg00oqSMjpTiq_2(Object target, int i) {
        this.L = i;
        this.AWoM = target;
    }

    @Override
    public final void run(ActivityHandler actionHandler) {
        switch (this.L) {
            case 0:
                ActivityHandler.vvMWaNhL((AdjustThirdPartySharing) this.AWoM, actionHandler);
                return;
            default:
                ActivityHandler.Vb8RDY2Mc97((String) this.AWoM, actionHandler);
                return;
        }
    }
}
