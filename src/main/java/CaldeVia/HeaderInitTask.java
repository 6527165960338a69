/*
 * Loads the static header through StaticHeaderHolder on whichever thread runs it, and stores the
 * result in the shared holder.
 */
package CaldeVia;

import app.input.pointer.Logger2;

import android.content.Context;

public final class HeaderInitTask implements Runnable {

    public final Context context;

    public HeaderInitTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        String log;
        try {
            String loaded = StaticHeaderHolder.load(context);
            // A null result is stored as an empty string, so the shared value is never left null
            // on success.
            StaticHeaderHolder.value = loaded != null ? loaded : "";
            log = "initStaticHeader() >>> ok, length=" + StaticHeaderHolder.value.length();
        } catch (Throwable t) {
            // On any failure the shared value is reset to empty and the success log is skipped;
            // logging is guarded so it cannot rethrow.
            try { Logger2.error("initStaticHeader() >>> failed"); } catch (Throwable ignored) {}
            StaticHeaderHolder.value = "";
            return;
        }
        try { Logger2.info(log); } catch (Throwable ignored) {}
    }
}
