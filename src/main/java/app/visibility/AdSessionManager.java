/*
 * Singleton foreground listener that starts the walk task in treewalk.AttestationCallback when the
 * app comes to the foreground. On going to the background, it removes that pending walk task from
 * the class's handler and clears the handler. getInstance builds the single instance lazily from
 * fresh helper objects, and the constructor keeps only the config argument.
 */
package app.visibility;

import android.os.Handler;

public final class AdSessionManager implements AppLifecycleTracker.StateListener {

    public sessioncontext.HandlerContinuation sessionContext;
    public SessionRegistry registry;

    public static AdSessionManager instance;
    public final app.migration.MigrationHelper config;
    public float ratio = 0.0F;

    public AdSessionManager(app.migration.FocusSearcher sessionContextFactory, app.migration.MigrationHelper config) {
        this.config = config;
    }

    public static AdSessionManager getInstance() {
        if (instance == null) {
            app.migration.MigrationHelper config = new app.migration.MigrationHelper();
            app.migration.FocusSearcher sessionContextFactory = new app.migration.FocusSearcher();
            instance = new AdSessionManager(sessionContextFactory, config);
        }

        return instance;
    }

    @Override
    public void onForegroundChanged(boolean foreground) {
        if(foreground) {
            treewalk.AttestationCallback.start();
        } else {
            Handler handler = treewalk.AttestationCallback.handler;
            if (handler != null) {
                handler.removeCallbacks(treewalk.AttestationCallback.walkTask);
                // Nulling the handler after removing the callback makes a second background event,
                // with no foreground in between, do nothing.
                treewalk.AttestationCallback.handler = null;
            }
        }
    }

}
