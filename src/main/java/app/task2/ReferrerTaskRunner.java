/*
 * One class filling two unrelated roles, chosen by what the constructor puts into its three
 * Object fields: a serial runner for ExecutorTask and an install referrer state listener (its
 * third role, a dialog's DismissCallback, is app.braleria.ui.ResultsDismissCallback). Each method casts the fields to the types its own role needs, so
 * calling a method of another role fails with ClassCastException.
 */
package app.task2;

import app.attribution.AttributionManager;
import app.attribution.AttributionPrefs;
import app.analytics.PrefsField;
import app.recovery.support.ActivityFinishAction;

import adrevenue.TrackerActionAdapter;


import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.ArrayDeque;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.functions.Function0;

public final class ReferrerTaskRunner implements InstallReferrerStateListener {
    /**
     * Queue role: ExecutorTask, ThreadPoolExecutor, ArrayDeque; referrer role: TrackerActionAdapter, InstallReferrerClient,
     * AttributionManager.
     */
    public Object currentTask;
    public Object executor;
    public Object queue;

    public ReferrerTaskRunner(Object executor, Object queue, Object currentTask) {
        this.executor = executor;
        this.queue = queue;
        this.currentTask = currentTask;
    }

    public ReferrerTaskRunner() {
    }

    /**
     * Starts at most one task: poll gives null on an empty deque, which also clears currentTask,
     * and each finished task calls back here from ExecutorTask.onPostExecute, so queued tasks run
     * strictly one after another.
     */
    public void runNext() {
        this.currentTask = (ExecutorTask) ((ArrayDeque) queue).poll();
        ExecutorTask task = (ExecutorTask) this.currentTask;
        if (task != null) {
            task.executeOnExecutor((ThreadPoolExecutor) this.executor, new Object[0]);
        }
    }

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public void onInstallReferrerSetupFinished(int responseCode) {
        InstallReferrerClient mReferrerClient = (InstallReferrerClient) this.executor;
        AttributionManager manager = (AttributionManager) this.queue;
        // Any non-zero response code returns here, before endConnection is reached.
        if (responseCode != 0) {
            return;
        }
        try {
            ReferrerDetails response = mReferrerClient.getInstallReferrer();
            String referrer = response.getInstallReferrer();
            // Only store the referrer the first time it is received
            if (referrer != null && referrer.length() > 0 && manager.prefs.getReferrer().length() == 0) {
                AttributionPrefs prefs = manager.prefs;
                String installReferrer = response.getInstallReferrer();
                PrefsField referrerPref = prefs.referrerPref;
                // Later callbacks read this stored value in the emptiness check above and skip the
                // block.
                referrerPref.put(installReferrer, referrerPref.key);
                ((TrackerActionAdapter) this.currentTask).invoke(AttributionPrefs.createPayload$default(prefs, null, null, null, 15), new ActivityFinishAction(manager, 5));
            }
            mReferrerClient.endConnection();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            mReferrerClient.endConnection();
            return;
        }
    }

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public void onInstallReferrerServiceDisconnected() {
    }
}
