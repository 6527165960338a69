// Stand-in helper shared by the ad SDK stand-ins in stubs/ (no SDK of its own): the plain placeholder
// that a stand-in ad shows, and the main-thread hand-off of the callbacks, as the real SDKs call back.
package standin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class AdPlaceholder {
    /** What a placeholder impression is worth in paid events: 1000 micros, that is 0.001 USD. */
    public static final long VALUE_MICROS = 1000L;
    public static final String CURRENCY = "USD";
    /** The same value as an eCPM (USD per thousand impressions). */
    public static final double ECPM = VALUE_MICROS / 1000.0;

    private AdPlaceholder() {}

    /** Runs the callback on the main thread after the caller returns, as a network answer would. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** A grey box with a label: the creative of every stand-in ad. */
    public static TextView view(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setTextColor(Color.DKGRAY);
        return view;
    }

    /** Calls onShown once, when the view is first attached to a window (the impression). */
    public static void onFirstAttach(View view, Runnable onShown) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onShown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {}
        });
    }

    /**
     * Shows a full-screen placeholder in its own activity over the given one (FullScreenAdActivity):
     * onShown runs when it is shown, a tap on the body is a click, and the close mark finishes it and
     * then runs onClosed.
     */
    public static void showFullScreen(Activity activity, String label, Runnable onShown, Runnable onClicked, Runnable onClosed) {
        FullScreenAdActivity.start(activity, label, onShown, onClicked, onClosed);
    }
}
