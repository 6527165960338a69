/*
 * Executor that runs each task synchronously on the calling thread; INSTANCE is shared.
 */
package app.task;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();
    @Override
    public final void execute(Runnable R) { R.run(); }
}
