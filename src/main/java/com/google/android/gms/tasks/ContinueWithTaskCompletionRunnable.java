/*
 * Does the executor-side step of the continuation: run() calls it with the finished task, and if
 * it throws or returns null, taskSource ends with an exception at once. Otherwise this runnable
 * registers itself on the returned task, and onComplete maps that task's success, cancellation or
 * failure onto the listener's onSuccess or onFailure.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.CancellationException;

/**
 * ContinueWithTaskCompletionListener's runnable: runs the continuation on the task and hands the
 * outcome of its task to the listener's taskSource.
 */
final class ContinueWithTaskCompletionRunnable<TResult, TContinuationResult>
    implements Runnable, OnCompleteListener<TContinuationResult> {
  public final ContinueWithTaskCompletionListener<TResult, TContinuationResult> listener;
  public final Task<TResult> task;

  ContinueWithTaskCompletionRunnable(
      ContinueWithTaskCompletionListener<TResult, TContinuationResult> listener,
      Task<TResult> task) {
    this.listener = listener;
    this.task = task;
  }

  @Override
  public final void run() {
    Task<TContinuationResult> continuationTask;
    try {
      continuationTask = listener.continuation.then(task);
    } catch (Exception e) {
      // The exception is passed on as thrown, not wrapped, so the source holds the continuation's
      // own exception.
      listener.taskSource.setException(e);
      return;
    }
    if (continuationTask == null) {
      listener.taskSource.setException(new NullPointerException("Continuation returned null"));
      return;
    }
    // Runnable::run runs the callback inline on the thread that completes continuationTask, with
    // no second executor hop.
    continuationTask.addOnCompleteListener(Runnable::run, this);
  }

  /**
   * Told, on the thread that finishes it, when the continuation's task finishes. A
   * TaskCompletionSource can't be canceled, so a canceled task reaches it as a
   * CancellationException.
   */
  @Override
  public final void onComplete(Task<TContinuationResult> continuationTask) {
    if (continuationTask.isSuccessful()) {
      listener.onSuccess(continuationTask.getResult());
    } else if (continuationTask.isCanceled()) {
      listener.onFailure(new CancellationException());
    } else {
      listener.onFailure(continuationTask.getException());
    }
  }
}
