package c.b.b.a.k;

import java.util.ArrayList;
import java.util.List;

/** The task: finishes with a result, with an exception, or canceled, then tells its listeners. */
public abstract class g<TResult> {
  private final Object lock = new Object();
  private final List<v<TResult>> listeners = new ArrayList<>();
  private boolean finished;
  private boolean canceled;
  private TResult result;
  private Exception exception;

  /** True when the task finished with a result. */
  public final boolean k() {
    synchronized (lock) {
      return finished && !canceled && exception == null;
    }
  }

  /** True when the task was canceled. */
  public final boolean i() {
    synchronized (lock) {
      return canceled;
    }
  }

  /** The result, or null. */
  public final TResult j() {
    synchronized (lock) {
      return result;
    }
  }

  /** The exception the task failed with, or null. */
  public final Exception f() {
    synchronized (lock) {
      return exception;
    }
  }

  /** Calls the listener when the task finishes, or at once if it has. */
  public final void a(v<TResult> listener) {
    synchronized (lock) {
      if (!finished) {
        listeners.add(listener);
        return;
      }
    }
    listener.a(this);
  }

  final void finish(TResult result, Exception exception, boolean canceled) {
    synchronized (lock) {
      this.finished = true;
      this.result = result;
      this.exception = exception;
      this.canceled = canceled;
    }
    for (v<TResult> listener : listeners) {
      listener.a(this);
    }
  }
}
