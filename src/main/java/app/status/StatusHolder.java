/*
 * Holds one process-wide mutable attribution status, initially UNKNOWN.
 */
package app.status;

import app.attribution.AttributionData;

public final class StatusHolder {

    public static AttributionData status = AttributionData.UNKNOWN;
}
