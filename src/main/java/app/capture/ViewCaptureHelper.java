/*
 * Gives static access to a view's autofill id, content capture session and content capture
 * importance, each through a nested class that calls one View method. getAutofillIdHolder wraps
 * the id in an AutofillIdHolder and returns null below API 26, so callers must check for null
 * unless they run on a newer version.
 */
package app.capture;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

/**
 * Static access to view APIs for content capture and autofill ids.
 */
public final class ViewCaptureHelper {

    // Autofill ids exist from API 26 on; older versions get null.
    public static AutofillIdHolder getAutofillIdHolder(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AutofillId autofillId = AutofillIdProvider.getAutofillId(view);
            return new AutofillIdHolder(autofillId);
        }
        return null;
    }

    /**
     * getContentCaptureSession and setImportantForContentCapture exist only from API 29 on, and
     * these helpers do no version check, so the caller has to do it.
     */
    public static final class CaptureSessionProvider {
        public static ContentCaptureSession getContentCaptureSession(View view) {
            return view.getContentCaptureSession();
        }
    }

    public static final class AutofillIdProvider {
        public static AutofillId getAutofillId(View view) {
            return view.getAutofillId();
        }
    }

    public static final class ImportanceSetter {
        public static void setImportantForContentCapture(View view, int mode) {
            view.setImportantForContentCapture(mode);
        }
    }
}
