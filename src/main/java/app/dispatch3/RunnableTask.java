/*
 * Runnable that defers one of three calls, chosen by kind, over four untyped fields. Kind 0 loads
 * content into a WebView through a WebViewBridge, kind 1 calls EventServiceImpl.AWoM with an event
 * name and two maps, and any other kind calls DefaultScheduler.AWoM. Casts happen only in run, so
 * a field of the wrong type fails when the task runs.
 */
package app.dispatch3;

import android.webkit.WebView;

import com.applovin.impl.sdk.EventServiceImpl;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.smartdigimkt.web.WebViewBridge;

import java.util.Map;

public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object context;
    public final Object payload;

    /**
     * Always yields kind 1; the event name goes into argument and the two maps go into context and
     * payload.
     */
    public RunnableTask(EventServiceImpl target, String eventName, Map globals, Map groups) {
        this.kind = 1;
        this.target = target;
        this.argument = eventName;
        this.context = globals;
        this.payload = groups;
    }

    /**
     * Parameter order is target, context, argument, payload, kind, which differs from the order in
     * which run passes the fields on.
     */
    public RunnableTask(Object target, Object context, Object argument, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.argument = argument;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((WebViewBridge) target).loadContent((WebView) context, (String) argument, (String) payload);
                break;
            }
            case 1: {
                EventServiceImpl.AWoM((EventServiceImpl) target, (String) argument, (Map) context, (Map) payload);
                break;
            }
            default: {
                // Any kind other than 0 or 1 lands here. The fields must then hold a
                // DefaultScheduler, a TransportContext, a TransportScheduleCallback in argument
                // and an EventInternal.
                DefaultScheduler.AWoM((DefaultScheduler) target, (TransportContext) context, (TransportScheduleCallback) argument, (EventInternal) payload);
                break;
            }
        }
    }
}
