/*
 * Plain JUnit tests, without Robolectric, for the two listener pairs in this package, driven by
 * Tasks and TaskCompletionSource. Each listener gets an executor that only queues runnables. A
 * test can first see that nothing ran on the calling thread, then run the queue by hand. failures
 * collects what the failure listener is given.
 */
package com.google.android.gms.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

public class TaskListenersTest {
  /** Holds what is handed to it until the test runs it. */
  private final List<Runnable> queued = new ArrayList<>();
  private final Executor executor = queued::add;
  private final List<Exception> failures = new ArrayList<>();

  private void runQueued() {
    // Runs a copy of the queue and removes each runnable before running it, so anything queued
    // meanwhile waits for the next call and the loop never hits a ConcurrentModificationException.
    for (Runnable runnable : new ArrayList<>(queued)) {
      queued.remove(runnable);
      runnable.run();
    }
  }

  private OnFailureCompletionListener<String> newFailureListener() {
    return new OnFailureCompletionListener<>(executor, failures::add);
  }

  private ContinueWithTaskCompletionListener<Integer, String> newContinueWith(
      Continuation<Integer, Task<String>> continuation, TaskCompletionSource<String> source) {
    return new ContinueWithTaskCompletionListener<>(executor, continuation, source);
  }

  @Test
  public void failedTaskReachesFailureListenerOnExecutor() {
    Exception failure = new IllegalStateException("failed");
    // Runnable::run has the task call the listener at once; the listener only queues, so failures
    // stays empty until runQueued.
    Tasks.<String>forException(failure).addOnCompleteListener(Runnable::run, newFailureListener());
    assertTrue(failures.isEmpty());
    runQueued();
    assertEquals(List.of(failure), failures);
  }

  @Test
  public void succeededCanceledAndClearedAreNotHandedOn() {
    // Success and cancellation return before anything is queued.
    newFailureListener().onComplete(Tasks.forResult("done"));
    newFailureListener().onComplete(Tasks.forCanceled());
    assertTrue(queued.isEmpty());

    Task<String> failed = Tasks.forException(new Exception());
    OnFailureCompletionListener<String> clearedBefore = newFailureListener();
    // Cleared before completion: onComplete's check under lock stops the queuing.
    clearedBefore.failureListener = null;
    clearedBefore.onComplete(failed);
    assertTrue(queued.isEmpty());
    OnFailureCompletionListener<String> clearedAfter = newFailureListener();
    clearedAfter.onComplete(failed);
    // Cleared after queuing: the runnable's own check skips the call when the queue runs.
    clearedAfter.failureListener = null;
    runQueued();
    assertTrue(failures.isEmpty());
  }

  @Test
  public void continuationRunsOnExecutorAndItsResultReachesSource() {
    TaskCompletionSource<String> source = new TaskCompletionSource<>();
    TaskCompletionSource<String> continuationSource = new TaskCompletionSource<>();
    List<Integer> seen = new ArrayList<>();
    Tasks.forResult(5).addOnCompleteListener(Runnable::run, newContinueWith(task -> {
      seen.add(task.getResult());
      return continuationSource.getTask();
    }, source));
    // The continuation sees the result 5 only once the queue runs.
    assertTrue(seen.isEmpty());
    runQueued();
    assertEquals(List.of(5), seen);
    assertFalse(source.getTask().isComplete());
    // No runQueued after this: the runnable listens with Runnable::run, so the result passes to
    // source inline.
    continuationSource.setResult("five");
    assertTrue(source.getTask().isSuccessful());
    assertEquals("five", source.getTask().getResult());
  }

  @Test
  public void failuresReachSource() {
    Exception failure = new Exception("failed");
    TaskCompletionSource<String> direct = new TaskCompletionSource<>();
    newContinueWith(task -> null, direct).onFailure(failure);
    assertSame(failure, direct.getTask().getException());
    // onFailure writes straight to taskSource, bypassing the executor.
    assertTrue(queued.isEmpty());

    Task<Integer> done = Tasks.forResult(1);
    TaskCompletionSource<String> fromTask = new TaskCompletionSource<>();
    // These three continuations fail by returning a failed task, returning null and throwing; each
    // settles its source only in runQueued.
    newContinueWith(task -> Tasks.forException(failure), fromTask).onComplete(done);
    TaskCompletionSource<String> fromNull = new TaskCompletionSource<>();
    newContinueWith(task -> null, fromNull).onComplete(done);
    TaskCompletionSource<String> fromThrow = new TaskCompletionSource<>();
    newContinueWith(task -> {
      throw failure;
    }, fromThrow).onComplete(done);
    runQueued();
    assertSame(failure, fromTask.getTask().getException());
    assertTrue(fromNull.getTask().getException() instanceof NullPointerException);
    assertSame(failure, fromThrow.getTask().getException());
    assertFalse(fromThrow.getTask().isSuccessful());
  }
}
