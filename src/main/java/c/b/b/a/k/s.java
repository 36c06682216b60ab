package c.b.b.a.k;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/** Dispatches a task to the executor while a listener is still set. */
public final class s<TResult> implements v<TResult> {
  public final Executor a;

  public final Object b = new Object();

  @Nullable
  @GuardedBy("mLock")
  public d c;

  public s(Executor executor, d failureListener) {
    this.a = executor;
    this.c = failureListener;
  }

  @Override
  public final void a(g<TResult> task) {
    // Tasks for which k() or i() is true return here, before the lock is taken.
    if (task.k() || task.i()) {
      return;
    }

    // The lock covers only the null check. The dispatch below runs outside it, so a listener
    // cleared after this check is not seen.
    synchronized (b) {
      if (c == null) {
        return;
      }
    }
    a.execute(new r(this, task));
  }
}
