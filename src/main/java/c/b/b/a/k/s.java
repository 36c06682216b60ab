package c.b.b.a.k;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/** Dispatches a task to the executor while a listener is still set. */
public final class s<TResult> implements OnCompleteListener<TResult> {
  public final Executor a;

  public final Object b = new Object();

  @Nullable
  @GuardedBy("mLock")
  public OnFailureListener c;

  public s(Executor executor, OnFailureListener failureListener) {
    this.a = executor;
    this.c = failureListener;
  }

  @Override
  public final void onComplete(Task<TResult> task) {
    // Tasks that succeeded or were canceled return here, before the lock is taken.
    if (task.isSuccessful() || task.isCanceled()) {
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
