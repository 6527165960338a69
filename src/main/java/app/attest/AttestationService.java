/*
 * Static helpers that share no state with each other: coloring digits, packing float bits under a
 * flag bit, caching a ViewState in a view tag, joining list items, preparing a directory for a
 * file path, comparing paging extras, and running attestation through AttestationManager's static
 * mechanisms map and RangeUtils.createAttestor.
 */
package app.attest;

import Pritatra.RangeUtils;

import app.input.pointer.CapacityEstimator;

import listeners.Listener;

import unit.LanguageSaveAction;
import unit.ScanFragment;

import views.ViewState;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.priratec.recovery.valuesper.R;

import java.io.File;
import java.util.List;

public class AttestationService extends AttestationHelper {
    /**
     * Each ASCII digit gets its own one-character span, so for "a1b22" indices 1, 3 and 4 are
     * colored.
     */
    public static SpannableStringBuilder highlightDigits(
            Context ctx,
            String s
    ) {
        SpannableStringBuilder sb = new SpannableStringBuilder(s);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c >= '0' && c <= '9') {
                ForegroundColorSpan span = new ForegroundColorSpan(ctx.getResources().getColor(R.color.c3));
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted beside a digit stays
                // uncolored.
                sb.setSpan(span, i, i + 1, 33);
            }
        }
        return sb;
    }

    /**
     * The int is widened to float first: 3 gives 0x1_4040_0000, with bit 32 set above the bits of
     * 3.0f.
     */
    public static final long packIntBits(int i) {
        return packFloatBits(0x100000000L, i);
    }

    public static final long packFloatBits(long accumulator, float x) {
        // The mask stops sign extension; -1f has bits 0xBF800000, which would otherwise fill the
        // high half with ones.
        long lo = Float.floatToIntBits(x) & 0xFFFF_FFFFL;
        LanguageSaveAction[] languageSaveActionArr = ScanFragment.VALUES;
        return lo | accumulator;
    }

    public static final boolean intEquals(int a, int b) {
        return a == b;
    }

    public static final long packDoubleBits(double value) {
        return packFloatBits(0x100000000L, (float) value);
    }

    public static final boolean isHighBitsZero(long value) {
        LanguageSaveAction[] languageSaveActionArr = ScanFragment.VALUES;
        // Only bits 32 to 39 are tested, so results of packIntBits and packDoubleBits give false.
        return (value & 0xFF00000000L) == 0;
    }

    /**
     * The first call stores a new ViewState under R.id.qj and later calls return that object; any
     * other tag type there makes the cast throw.
     */
    public static final ViewState getViewState(View view) {
        int i = R.id.qj;
        Object tag = view.getTag(i);
        if (tag == null) {
            tag = new ViewState();
            view.setTag(i, tag);
        }
        return (ViewState) tag;
    }

    public static int timeoutSec = 10;
    public static int retryCount = 10;
    public static Listener listener;
    public static boolean enabled = false;
    public static int version = 1;
    public static int bufferSize = 8192;
    public static int limit = 50;
    public static int maxAttempts = 10;

    public static String join(String separator, List items) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("");
            int length = items.size();
            int index = 0;
            int count = 0;
            while (index < length) {
                Object item = items.get(index);
                index++;
                if (++count > 1) {
                    sb.append(separator);
                }
                // A null item takes this branch and StringBuilder appends "null"; ", " with [1,
                // 'a', "b"] gives "1, a, b".
                boolean hasDisplayText = item == null || item instanceof CharSequence;
                if (hasDisplayText) {
                    sb.append((CharSequence) item);
                } else if (item instanceof Character) {
                    sb.append(((Character) item).charValue());
                } else {
                    sb.append((CharSequence) String.valueOf(item));
                }
            }
            sb.append("");
            return sb.toString();
        } catch (Throwable th) {
            // sneakyThrow never returns, and its declared result lets this throw compile while the
            // original throwable propagates.
            throw sneakyThrow(th);
        }
    }

    public static void attest(
        Context context,
        String mechanismName,
        PathSegments callback
    ) {
        if (context == null || mechanismName == null) return;

        try {
            String name = mechanismName.trim();
            if (name.isEmpty()) return;

            // Constructing the manager fills the static mechanisms map, so this must precede the
            // lookup.
            AttestationManager manager = AttestationManager.getInstance(context);
            Mechanism mechanism = (Mechanism) AttestationManager.mechanisms.get(mechanismName);

            // Unknown and unavailable mechanisms both end here; on every failure path, caught
            // exceptions included, callback is never invoked.
            if (mechanism != null ? !mechanism.isAvailable() : true) {
                String msg = "Mechanism not supported on this device: ".concat(mechanismName);
                return;
            }

            AttributionPrefs attestor = RangeUtils.createAttestor(context, mechanismName);
            if (attestor != null) {
                attestor.attest(callback);
            } else {
                String msg1 = "Failed to create mechanism: ".concat(mechanismName);
            }
        } catch (Exception e) {
            String msg = "Error during attestation with mechanism: ".concat(mechanismName);
        }
    }

    public static File fileInDir(String dir, String file_name) {
        File dr = new File(dir);
        // A regular file at the directory path is deleted so mkdirs can succeed; the returned File
        // itself is not created.
        if (dr.isFile()) dr.delete();
        if (!dr.exists()) dr.mkdirs();
        return new File(dr, file_name);
    }

    public static File tempFileIn(String dir, String tmp) {
        File dr = new File(dir);
        if (dr.isFile()) dr.delete();
        if (!dr.exists()) dr.mkdirs();
        return new File(dr, CapacityEstimator.concat(tmp, ".temp"));
    }

    public static boolean samePagingExtras(Bundle b1, Bundle b2) {
        if (b1 == b2) return true;
        if (b1 == null) {
            // A null bundle equals one lacking both page keys, since getInt falls back to -1; PAGE
            // 0 on the other side gives false.
            boolean valid = b2.getInt("android.media.browse.extra.PAGE", -1) == -1;
            valid = valid && b2.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1;
            return valid;
        }
        if (b2 == null) {
            boolean valid = b1.getInt("android.media.browse.extra.PAGE", -1) == -1;
            valid = valid && b1.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1;
            return valid;
        }
        // Only PAGE and PAGE_SIZE are compared, so an absent key equals an explicit -1 and other
        // extras are ignored.
        boolean valid = b1.getInt("android.media.browse.extra.PAGE", -1) == b2.getInt("android.media.browse.extra.PAGE", -1);
        valid = valid && b1.getInt("android.media.browse.extra.PAGE_SIZE", -1) == b2.getInt("android.media.browse.extra.PAGE_SIZE", -1);
        return valid;
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
