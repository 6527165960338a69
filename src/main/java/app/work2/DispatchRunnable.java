/*
 * Bundles four arguments and an integer selector so one Runnable class can stand in for several
 * different deferred calls. run() casts the stored references to the types the chosen call expects
 * and then invokes it. All five values are fixed at construction, so each instance always performs
 * the same call whenever an executor runs it. Selector 0 first passes a work id to each scheduler
 * in a list and then hands that same list to Schedulers.scheduleWorkSpecs. Selectors 1 through 5
 * forward to static helpers, and any other value goes to the default branch.
 */
package app.work2;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.kOJ_2;
import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;

import com.applovin.impl.g3;
import com.applovin.impl.h2;
import com.applovin.impl.i2;
import com.applovin.impl.m0;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.h;
import com.applovin.impl.privacy.cmp.a;
import com.applovin.impl.s1;
import com.applovin.mediation.MaxAdListener;
import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.ump.FormError;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Executor thunk. The four stored references carry the bound call state; the numeric
 * discriminator selects the bound operation to perform.
 */
public final class DispatchRunnable implements Runnable {

    public final Object ref1;
    public final Object ref2;
    public final Object ref3;
    public final Object ref4;
    /**
     * Selects the branch in run(): values 0 to 5 pick the explicit cases, and every other value,
     * negatives included, takes the default branch.
     */
    public final int opcode;

    public DispatchRunnable(Object r1, Object r2, Object r3, Object r4, int opcode) {
        this.opcode = opcode;
        this.ref1 = r1;
        this.ref2 = r2;
        this.ref3 = r3;
        this.ref4 = r4;
    }

    @Override
    public final void run() {
        Object r1 = this.ref1;
        Object r2 = this.ref2;
        Object r3 = this.ref3;
        Object r4 = this.ref4;
        switch (this.opcode) {
            case 0:
                // Each slot must hold the type its branch casts to. A mismatch shows up as a
                // ClassCastException only when run() executes, not at construction.
                List schedulers = (List) r1;
                Iterator it = schedulers.iterator();
                while (it.hasNext()) {
                    HomeViewModel scheduler = (HomeViewModel) it.next();
                    // The id is read from ref2 on every pass, so every scheduler receives the same
                    // id.
                    String id = ((WorkModels.WorkSpecRef) r2).id;
                    scheduler.schedule(id);
                }
                // This runs after the loop, so each scheduler has seen the id before the
                // database-driven pass starts. An empty list makes scheduleWorkSpecs return at
                // once.
                Schedulers.scheduleWorkSpecs((Configuration) r3, (WorkDatabase) r4, schedulers);
                return;
            case 1:
                i2.L((i2) r1, (String) r2, (h2) r3, (JSONObject) r4);
                return;
            case 2:
                MediationServiceImpl.Nns((MediationServiceImpl) r1, (g3) r2, (Long) r3, (MaxAdListener) r4);
                return;
            case 3:
                h.he41V68FLB4ICETsPDPS((h) r1, (ViewGroup) r2, (kOJ_2) r3, (Activity) r4);
                return;
            case 4:
                // The argument order differs from the slot order here: ref3 and ref4 are passed
                // first, then ref1 and ref2.
                a.PADbsg0Pbi6ss0g((m0) r3, (a.a_2) r4, (a) r1, (FormError) r2);
                return;
            case 5:
                s1.Hi((s1) r1, (String) r2, (String) r3, (Throwable) r4);
                return;
            default:
                // Any selector outside 0 to 5 lands here.
                MintegralMediationAdapter.L((MintegralMediationAdapter) r1, (Map) r2, (Context) r3, (InitializationCompleteCallback) r4);
                return;
        }
    }
}
