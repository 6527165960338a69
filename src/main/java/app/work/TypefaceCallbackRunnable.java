/*
 * One Runnable with two jobs, picked by constructor. Kind 0 passes a route to a
 * DelayedWorkTracker's queue; kind 1 hands a retrieved Typeface to the retrieval params' callback.
 * The roles of primary and secondary swap between kinds, so each branch casts them according to
 * kind.
 */
package app.work;

import android.graphics.Typeface;

import app.core.HomeViewModel;

import fontcallback.Clock;

import fontload.FontRetrieval;

import route.RouteInfo;

public final class TypefaceCallbackRunnable implements Runnable {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public TypefaceCallbackRunnable(FontRetrieval.FontRetrievalCacheParams retrivalParams, Typeface typeface) {
        this.kind = 1;

        this.secondary = retrivalParams;
        this.primary = typeface;
    }

    public TypefaceCallbackRunnable(DelayedWorkTracker delayedWorkTracker, RouteInfo routeInfo) {
        this.kind = 0;
        this.primary = delayedWorkTracker;
        this.secondary = routeInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                HomeViewModel.getInstance();
                int flags = DelayedWorkTracker.defaultFlags;
                // The single route is wrapped in a one-element array for the queue's dispatch
                // call.
                RouteInfo[] routes = new RouteInfo[]{(RouteInfo) this.secondary};
                ((DelayedWorkTracker) this.primary).queue.dispatch(routes);
                break;
            default:
                FontRetrieval.FontRetrievalCacheParams params = (FontRetrieval.FontRetrievalCacheParams) this.secondary;
                Clock.CacheManager cacheManager = params.callback;
                // Without a callback on the params, the typeface is dropped and run does nothing.
                if (cacheManager != null) {
                    cacheManager.onFontRetrieved((Typeface) this.primary);
                    return;
                }
                break;
        }
    }
}
