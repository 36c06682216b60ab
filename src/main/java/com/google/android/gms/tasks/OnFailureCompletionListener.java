/*
 * Passes only a task's failure on to an OnFailureListener, on the executor. onComplete drops
 * success and cancellation, checks under lock that failureListener is still set and queues an
 * OnFailureCompletionRunnable. Setting the field to null turns the listener off, and the runnable
 * checks it again before calling.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/** Dispatches a task to the executor while a listener is still set. */
public final class OnFailureCompletionListener<TResult> implements OnCompleteListener<TResult> {
  public final Executor executor;

  public final Object lock = new Object();

  /**
   * Null turns the listener off; this class and its runnable read it only inside synchronized
   * (lock).
   */
  @Nullable
  @GuardedBy("lock")
  public OnFailureListener failureListener;

  public OnFailureCompletionListener(Executor executor, OnFailureListener failureListener) {
    this.executor = executor;
    this.failureListener = failureListener;
  }

  @Override
  public final void onComplete(Task<TResult> task) {
    // Tasks that succeeded or were canceled return here, before the lock is taken.
    if (task.isSuccessful() || task.isCanceled()) {
      return;
    }

    // The lock covers only the null check. The dispatch below runs outside it, so a listener
    // cleared after this check is not seen.
    synchronized (lock) {
      if (failureListener == null) {
        return;
      }
    }
    executor.execute(new OnFailureCompletionRunnable(this, task));
  }
}
