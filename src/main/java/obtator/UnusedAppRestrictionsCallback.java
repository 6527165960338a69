/*
 * Binder-backed callback type whose constant is a dotted name made by swapping every '$' for '.'
 * at class initialization.
 */
package obtator;

import android.os.IInterface;

public interface UnusedAppRestrictionsCallback extends IInterface {
    String CALLBACK_CLASS_NAME =
            "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportCallback"
                    .replace('$', '.');
}
