/*
 * Calls the failure listener on the executor's thread and re-reads the field under the shared
 * lock, so a listener cleared after queuing is skipped.
 */
package com.google.android.gms.tasks;

/**
 * OnFailureCompletionListener's runnable: hands the task's exception to the failure listener if it
 * is still set.
 */
final class OnFailureCompletionRunnable<TResult> implements Runnable {
  public final OnFailureCompletionListener<TResult> listener;
  public final Task<TResult> task;

  OnFailureCompletionRunnable(OnFailureCompletionListener<TResult> listener, Task<TResult> task) {
    this.listener = listener;
    this.task = task;
  }

  @Override
  public final void run() {
    synchronized (listener.lock) {
      if (listener.failureListener != null) {
        // The lock is held during the call, so a clear made under the same lock waits for it.
        listener.failureListener.onFailure(task.getException());
      }
    }
  }
}
