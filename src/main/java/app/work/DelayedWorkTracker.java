/*
 * Holds a dispatch queue, an executor, a clock and an initially empty pending map;
 * TypefaceCallbackRunnable sends routes through its queue.
 */
package app.work;

import app.core.HomeViewModel;

import execution.Executor;

import java.util.HashMap;

import timing.Ticker;

public final class DelayedWorkTracker {
   public final FailureDispatchTask queue;
   public final Executor executor;
   public final Ticker clock;
   public final HashMap pending;
   public static final int defaultFlags = 0;

   static {
      // Runs once, when the class is loaded.
      HomeViewModel.tag("DelayedWorkTracker");
   }

   public DelayedWorkTracker(FailureDispatchTask queue, Executor executor, Ticker clock) {
      super();
      this.queue = queue;
      this.executor = executor;
      this.clock = clock;
      this.pending = new HashMap();
   }
}
