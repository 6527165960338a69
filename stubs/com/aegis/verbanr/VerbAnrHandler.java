// Stand-in for the aegis "verb" ANR monitor (com.aegis.verbanr, whose native library is not to be had): the
// native start-up calls succeed (0) and do nothing. The fields keep the names the code sets: Hi is the shared
// handler, L the monitor's config, AWoM its dump directory.
package com.aegis.verbanr;

import java.io.File;

public final class VerbAnrHandler {
    public static volatile VerbAnrHandler Hi;

    public Object L;
    public File AWoM;

    /** Sets up stack dumping into the directory: a no-op here, 0 for success. */
    public static int initDumpStack(String dumpDir, String extra) {
        return 0;
    }

    /** Starts the ANR monitoring: a no-op here, 0 for success. */
    public static int initVerb() {
        return 0;
    }
}
