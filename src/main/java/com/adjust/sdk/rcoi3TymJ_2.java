/*
 * Builds PackageManager.ResolveInfoFlags with no flag bits set, for resolve queries.
 */
package com.adjust.sdk;

import android.content.pm.PackageManager;

public final class rcoi3TymJ_2 {
    public static PackageManager.ResolveInfoFlags L() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }
}
