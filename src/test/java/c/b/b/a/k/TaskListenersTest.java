package c.b.b.a.k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
    for (Runnable runnable : new ArrayList<>(queued)) {
      queued.remove(runnable);
      runnable.run();
    }
  }

  @Test
  public void failedTaskReachesFailureListenerOnExecutor() {
    z<String> task = new z<>();
    Exception failure = new IllegalStateException("failed");
    task.l(failure);
    new s<String>(executor, failures::add).a(task);
    assertTrue(failures.isEmpty());
    runQueued();
    assertEquals(List.of(failure), failures);
  }

  @Test
  public void succeededCanceledAndClearedAreNotHandedOn() {
    z<String> succeeded = new z<>();
    succeeded.m("done");
    z<String> canceled = new z<>();
    canceled.n();
    new s<String>(executor, failures::add).a(succeeded);
    new s<String>(executor, failures::add).a(canceled);
    assertTrue(queued.isEmpty());

    z<String> failed = new z<>();
    failed.l(new Exception());
    s<String> clearedBefore = new s<>(executor, failures::add);
    clearedBefore.c = null;
    clearedBefore.a(failed);
    assertTrue(queued.isEmpty());
    s<String> clearedAfter = new s<>(executor, failures::add);
    clearedAfter.a(failed);
    clearedAfter.c = null;
    runQueued();
    assertTrue(failures.isEmpty());
  }

  @Test
  public void continuationRunsOnExecutorAndItsResultReachesSource() {
    z<String> source = new z<>();
    z<String> continuationTask = new z<>();
    List<Integer> seen = new ArrayList<>();
    m<Integer, String> listener = new m<>(executor, task -> {
      seen.add(task.j());
      return continuationTask;
    }, source);
    z<Integer> task = new z<>();
    task.m(5);
    task.a(listener);
    assertTrue(seen.isEmpty());
    runQueued();
    assertEquals(List.of(5), seen);
    assertFalse(source.k());
    continuationTask.m("five");
    assertTrue(source.k());
    assertEquals("five", source.j());
  }

  @Test
  public void failuresReachSource() {
    Exception failure = new Exception("failed");
    z<String> direct = new z<>();
    new m<Integer, String>(executor, task -> null, direct).b(failure);
    assertSame(failure, direct.f());
    assertTrue(queued.isEmpty());

    z<String> failedTask = new z<>();
    failedTask.l(failure);
    z<String> fromTask = new z<>();
    new m<Integer, String>(executor, task -> failedTask, fromTask).a(new z<Integer>());
    z<String> fromNull = new z<>();
    new m<Integer, String>(executor, task -> null, fromNull).a(new z<Integer>());
    z<String> fromThrow = new z<>();
    new m<Integer, String>(executor, task -> {
      throw failure;
    }, fromThrow).a(new z<Integer>());
    runQueued();
    assertSame(failure, fromTask.f());
    assertTrue(fromNull.f() instanceof NullPointerException);
    assertSame(failure, fromThrow.f());
    assertNull(fromThrow.j());
  }
}
