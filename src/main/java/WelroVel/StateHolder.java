/*
 * Keeps one process-wide, mutable referrer status that stays UNKNOWN until some code assigns it.
 */
package WelroVel;

import app.referrer.ReferrerInfo;

public final class StateHolder {
    public static ReferrerInfo status = ReferrerInfo.UNKNOWN;
}
