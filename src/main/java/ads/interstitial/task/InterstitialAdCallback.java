/*
 * Serves two roles, chosen by the constructor. Built with no arguments it is a serial task queue:
 * a deque of TaskBase objects feeds a one-thread executor, and each finishing task calls runNext
 * to start the next one. Built with a continuation, a loader and an ad, it is the ad listener:
 * load results set up the loader and resume the continuation with a ToggleState, while click,
 * close, show and video-error events go straight to the loader. Each instance must stay in its own
 * role, because every method casts the shared fields to that role's types.
 */
package ads.interstitial.task;

import app.core2.KeyValuePair;
import app.core2.ToggleState;

import ads.thinkup.InterstitialAdLoader;

import ads2.AdSession;

import kotlin.Result;

import kotlinx.coroutines.CancellableContinuation;

import com.thinkup.core.api.AdError;
import com.thinkup.core.api.TUAdInfo;
import com.thinkup.interstitial.api.TUInterstitial;
import com.thinkup.interstitial.api.TUInterstitialListener;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class InterstitialAdCallback implements TUInterstitialListener {
    // Holds the task executor, or the load continuation when used as an ad listener
    public final Object executor;
    // Holds the queue of waiting tasks, or the ad loader when used as an ad listener
    public final Object pending;
    public Object currentTask;

    public InterstitialAdCallback(CancellableContinuation continuation, InterstitialAdLoader interstitialAdLoader, TUInterstitial adDataSource) {
        executor = continuation;
        pending = interstitialAdLoader;
        currentTask = adDataSource;
    }

    public InterstitialAdCallback() {
        pending = new ArrayDeque<>();
        currentTask = null;
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
        // Core and maximum size are both 1, with a one-second keep-alive and an unbounded work
        // queue, so queued tasks run one at a time, in poll order, on a single worker thread.
        executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, workQueue);
    }

    public void runNext() {
        // poll returns null on an empty deque; currentTask then becomes null and the queue stays
        // idle until runNext is called again.
        TaskBase next = (TaskBase) ((ArrayDeque) pending).poll();
        currentTask = next;
        if (next != null) {
            next.executeOnExecutor((ThreadPoolExecutor) executor);
        }
    }

    @Override
    public void onInterstitialAdClicked(TUAdInfo adInfo) {
        ((InterstitialAdLoader) pending).onAdClicked();
    }

    @Override
    public void onInterstitialAdClose(TUAdInfo adInfo) {
        ((InterstitialAdLoader) pending).onAdClosed();
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        Object obj = executor;
        CancellableContinuation continuation = (CancellableContinuation) obj;
        // A continuation that is no longer active is left alone, so a late failure neither reports
        // anything nor resumes.
        if (!continuation.isActive()) {
            return;
        }
        // String.valueOf turns a missing adError into the text "null" for both the code and the
        // description.
        KeyValuePair loadError = new KeyValuePair(String.valueOf(adError != null ? adError.getCode() : null),
                String.valueOf(adError != null ? adError.getDesc() : null));
        AdSession session = (InterstitialAdLoader) pending;
        session.notifyShowFailed(loadError);
        Result.Companion companion = Result.Companion;
        // Resumes with false and the loader, so the caller sees that the load failed.
        continuation.resumeWith(new ToggleState(false, session));
    }

    @Override
    public void onInterstitialAdLoaded() {
        CancellableContinuation continuation = (CancellableContinuation) executor;
        if (!continuation.isActive()) {
            return;
        }
        TUInterstitial interstitial = (TUInterstitial) currentTask;
        InterstitialAdLoader loader = (InterstitialAdLoader) pending;
        // The ad is stored on the loader before onLoaded runs and before the continuation resumes,
        // so both already find it in place.
        loader.interstitial = interstitial;
        loader.onLoaded();
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(new ToggleState(true, loader));
    }

    @Override
    public void onInterstitialAdShow(TUAdInfo adInfo) {
        ((InterstitialAdLoader) pending).onAdShown();
    }

    @Override
    public void onInterstitialAdVideoEnd(TUAdInfo adInfo) {
    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        KeyValuePair videoError = new KeyValuePair(String.valueOf(adError != null ? adError.getCode() : null),
                String.valueOf(adError != null ? adError.getDesc() : null));
        ((InterstitialAdLoader) pending).onVideoError(videoError);
    }

    /**
     * Video start and end are ignored; of the video events, only an error reaches the loader.
     */
    @Override
    public void onInterstitialAdVideoStart(TUAdInfo adInfo) {
    }
}
