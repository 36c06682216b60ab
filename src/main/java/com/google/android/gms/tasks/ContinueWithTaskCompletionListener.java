/*
 * Runs a continuation that returns a task, then settles taskSource with that task's outcome.
 * onComplete only queues a ContinueWithTaskCompletionRunnable on the executor. That runnable calls
 * the continuation, listens to the task it returns and reports back through onSuccess or onFailure
 * here. It reads the three public fields directly.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/** Hands completions to the executor and passes failures on to {@code taskSource}. */
public final class ContinueWithTaskCompletionListener<TResult, TContinuationResult>
    implements OnSuccessListener<TContinuationResult>, OnFailureListener, OnCompleteListener {
  public final Executor executor;
  /**
   * Must not return null: the runnable turns a null task into a NullPointerException on
   * taskSource.
   */
  public final Continuation<TResult, Task<TContinuationResult>> continuation;
  public final TaskCompletionSource<TContinuationResult> taskSource;

  public ContinueWithTaskCompletionListener(
      Executor executor,
      Continuation<TResult, Task<TContinuationResult>> continuation,
      TaskCompletionSource<TContinuationResult> taskSource) {
    this.executor = executor;
    this.continuation = continuation;
    this.taskSource = taskSource;
  }

  /**
   * Every completion is handed to the executor as a new runnable, so none runs on the calling
   * thread.
   */
  @Override
  public final void onComplete(Task task) {
    executor.execute(new ContinueWithTaskCompletionRunnable(this, task));
  }

  /** The continuation's result reaches taskSource on the caller's thread. */
  @Override
  public final void onSuccess(TContinuationResult result) {
    taskSource.setResult(result);
  }

  /**
   * Failures skip the executor and reach taskSource directly on the caller's thread.
   */
  @Override
  public final void onFailure(Exception e) {
    taskSource.setException(e);
  }
}
