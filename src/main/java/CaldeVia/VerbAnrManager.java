/*
 * Starts ANR monitoring for one VerbAnrManager from an AnrConfig. It creates the handler on first
 * use, works out and creates the dump directory, and starts a one-time background load of the
 * static header. It then sets up stack dumping and verb monitoring, in that order. The handler is
 * shared through VerbAnrHandler.Hi and keeps the config in L and the directory in AWoM. Any
 * nonzero init code is logged and raised as an IllegalStateException.
 */
package CaldeVia;

import app.input.pointer.Logger2;

import android.content.Context;
import android.text.TextUtils;

import com.aegis.verbanr.VerbAnrHandler;

import java.io.File;
import java.io.IOException;

import util.MessageFormatter;

public final class VerbAnrManager {
    public static volatile VerbAnrManager instance;
    public static final Object lock = new Object();

    public VerbAnrHandler handler;
    public volatile boolean verbose;
    public volatile boolean initialized;

    public static void start(VerbAnrManager vm, AnrConfig config) throws IOException {
        // The handler is created only once per manager; later calls reuse it and replace only its
        // config and directory.
        if (vm.handler == null) {
            VerbAnrHandler.Hi = vm.handler = new VerbAnrHandler();
        }
        vm.handler.L = config;
        Context context = config.context;
        final String cache_dir = config.dumpPath;
        File dir;
        if (!TextUtils.isEmpty(cache_dir)) {
            dir = new File(cache_dir);
            // An existing path that is a regular file is rejected; a missing path is created
            // further down.
            if (dir.isFile()) {
                throw new IllegalArgumentException(dir.getCanonicalPath() + " is a file, need a dir.");
            }
        } else {
            dir = null;
        }
        // With an empty or null dumpPath, the directory falls back to tktp_anr under the context's
        // cache directory.
        if (dir == null && context != null) {
            dir = new File(context.getCacheDir(), "tktp_anr");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        vm.handler.AWoM = dir;
        final Context ctx = config.context;
        // The static header is collected once per process on a low-priority daemon thread.
        if (StaticHeaderHolder.started.compareAndSet(false, true)) {
            // The application context is preferred, and the given context is used if that lookup
            // throws or returns null.
            Context appContext = null;
            if (ctx != null) {
                try {
                    appContext = ctx.getApplicationContext();
                } catch (Throwable ignored) {}
            }
            Thread thread = new Thread(new HeaderInitTask(appContext != null ? appContext : ctx), "VerbAnr-SysInfo");
            try {
                thread.setDaemon(true);
                thread.setPriority(1);
                thread.start();
            } catch (Throwable t) {
                try { Logger2.error("initStaticHeader() >>> start thread failed"); } catch (Throwable ignored) {}
                StaticHeaderHolder.value = "";
            }
        }
        // Dump-stack setup runs first, and a nonzero code stops start before verb monitoring is
        // begun.
        int code = VerbAnrHandler.initDumpStack(vm.handler.AWoM.getCanonicalPath(), "");
        if (code != 0) {
            Logger2.error("init() >>> Init dump stack fail: %d", code);
            throw new IllegalStateException(MessageFormatter.format(code, "Init dump stack fail: "));
        }
        Logger2.info("init() >>> start verb anr...");
        code = VerbAnrHandler.initVerb();
        if (code != 0) {
            Logger2.error("init() >>> verb anr fail: %s", code);
            throw new IllegalStateException(MessageFormatter.format(code, "Init verb fail: "));
        }
        Logger2.debug("init() >>> verb anr monitoring started. stackCollection=%s", config.stackCollection ? "ON" : "OFF");
    }
}
