/*
 * Holds the settings VerbAnrManager.start reads: context, dump path and stack-collection flag.
 */
package CaldeVia;

import android.content.Context;

public final class AnrConfig {

    public Context context;

    public Object callback;

    public String dumpPath;

    public boolean stackCollection;

}
