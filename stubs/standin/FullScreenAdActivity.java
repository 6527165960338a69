// Stand-in helper shared by the ad SDK stand-ins in stubs/ (no SDK of its own): the activity in which a
// stand-in full-screen ad shows, as the SDKs show theirs in an ad activity of their own (declared in the
// manifest), so the screen under it is paused while it shows and resumed when it closes.
package standin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public final class FullScreenAdActivity extends Activity {
    private static final String EXTRA_AD = "standin.ad";
    /** The ads started and not yet shown, by the number their intent carries. */
    private static final Map<Integer, Runnable[]> pending = new HashMap<>();
    private static int count;

    /** Starts the ad's activity over [host]; the callbacks are onShown, onClicked and onClosed. */
    static synchronized void start(Activity host, String label, Runnable... callbacks) {
        pending.put(++count, callbacks);
        host.startActivity(new Intent(host, FullScreenAdActivity.class).putExtra(EXTRA_AD, count)
                .putExtra(Intent.EXTRA_TITLE, label));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Runnable[] callbacks;
        synchronized (FullScreenAdActivity.class) {
            callbacks = pending.remove(getIntent().getIntExtra(EXTRA_AD, 0));
        }
        if (callbacks == null) {
            finish();
            return;
        }
        FrameLayout frame = new FrameLayout(this);
        TextView body = AdPlaceholder.view(this, getIntent().getStringExtra(Intent.EXTRA_TITLE));
        body.setOnClickListener(v -> callbacks[1].run());
        frame.addView(body, new FrameLayout.LayoutParams(-1, -1));
        TextView close = AdPlaceholder.view(this, "\u00d7");
        close.setOnClickListener(v -> {
            finish();
            callbacks[2].run();
        });
        frame.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(frame);
        callbacks[0].run();
    }
}
