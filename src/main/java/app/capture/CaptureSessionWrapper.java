/*
 * Wraps a content capture session together with its host view, so that virtual autofill ids can be
 * created under that view, and adds static pass-through helpers for ContentCaptureSession and
 * ViewStructure. newAutofillId reads the view's autofill id through ViewCaptureHelper and passes
 * it, with the virtual id, to CaptureSessionApi. Each nested helper class just forwards its
 * arguments to the platform method with the same purpose.
 */
package app.capture;

import android.os.Build;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import java.util.List;
import java.util.Objects;

/**
 * Holds a content capture session together with the view it belongs to.
 */
public final class CaptureSessionWrapper {

    /**
     * The field is typed as Object, and newAutofillId casts it back to ContentCaptureSession, a
     * class that exists only from API 29 (Q) on.
     */
    public final Object session;
    public final View view;

    public CaptureSessionWrapper(ContentCaptureSession session, View view) {
        this.session = session;
        this.view = view;
    }

    /**
     * Below API 29 this returns null. From API 29 on, getAutofillIdHolder cannot return null,
     * because it returns null only below API 26, so requireNonNull passes on this path.
     */
    public final AutofillId newAutofillId(long viewId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentCaptureSession session = (ContentCaptureSession) this.session;
            AutofillIdHolder holder = ViewCaptureHelper.getAutofillIdHolder(view);
            AutofillId parentId = (AutofillId) Objects.requireNonNull(holder).autofillId;
            return CaptureSessionApi.newAutofillId(session,
                    parentId,
                    viewId);
        }
        return null;
    }

    /**
     * These are static forwarders: each passes its arguments unchanged to the matching
     * ContentCaptureSession method and returns that method's result.
     */
    public static final class CaptureSessionApi {
        public static ViewStructure newViewStructure(ContentCaptureSession session, View view) {
            return session.newViewStructure(view);
        }

        public static ViewStructure newVirtualViewStructure(ContentCaptureSession session,
                                                            AutofillId parentId, long virtualId) {
            return session.newVirtualViewStructure(parentId, virtualId);
        }

        public static AutofillId newAutofillId(
                ContentCaptureSession session, AutofillId hostId,
                long virtualId) {
            return session.newAutofillId(hostId, virtualId);
        }

        public static void notifyViewAppeared(ContentCaptureSession session, ViewStructure structure) {
            session.notifyViewAppeared(structure);
        }

        public static void notifyViewsDisappeared(ContentCaptureSession session, AutofillId hostId,
                long[] virtualIds) {
            session.notifyViewsDisappeared(hostId, virtualIds);
        }

        public static void notifyViewTextChanged(ContentCaptureSession session, AutofillId id,
                CharSequence text) {
            session.notifyViewTextChanged(id, text);
        }
    }

    public static final class ContentCaptureNotifier {
        public static void notifyViewsAppeared(ContentCaptureSession session,
                List<ViewStructure> appeared) {
            session.notifyViewsAppeared(appeared);
        }
    }

    public static final class ViewStructureExtras {
        public static android.os.Bundle getExtras(ViewStructure structure) {
            return structure.getExtras();
        }
    }
}
