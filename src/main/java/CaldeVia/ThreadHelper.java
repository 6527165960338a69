package CaldeVia;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Holds a main-thread handler and a single-thread background executor.
 */
public abstract class ThreadHelper {

  /** Handler for dispatching tasks to the Android main thread */
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());

  /** Background executor with at most one thread */
  public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
      0,
      1,
      30L,
      TimeUnit.SECONDS,
      new LinkedBlockingQueue<Runnable>(),
      new NamedThreadFactory());
}
