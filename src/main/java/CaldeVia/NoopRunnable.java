/*
 * Provides a Runnable whose run does nothing, for callers that need a task.
 */
package CaldeVia;

/**
 * A no-operation {@link Runnable} that performs no actions when executed.
 */
public final class NoopRunnable implements Runnable {

  @Override
  public void run() {
    // intentionally empty
  }
}
