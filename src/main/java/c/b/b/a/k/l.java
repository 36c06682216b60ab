package c.b.b.a.k;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

/** m's runnable: runs the continuation on the task and hands the outcome of its task to m.c. */
final class l<TResult, TContinuationResult>
    implements Runnable, OnCompleteListener<TContinuationResult> {
  public final m<TResult, TContinuationResult> a;
  public final Task<TResult> b;

  l(m<TResult, TContinuationResult> listener, Task<TResult> task) {
    this.a = listener;
    this.b = task;
  }

  @Override
  public final void run() {
    Task<TContinuationResult> task;
    try {
      task = a.b.then(b);
    } catch (Exception e) {
      a.c.setException(e);
      return;
    }
    if (task == null) {
      a.c.setException(new NullPointerException("Continuation returned null"));
      return;
    }
    task.addOnCompleteListener(Runnable::run, this);
  }

  /**
   * Told, on the thread that finishes it, when the continuation's task finishes. A
   * TaskCompletionSource can't be canceled, so a canceled task reaches it as a
   * CancellationException.
   */
  @Override
  public final void onComplete(Task<TContinuationResult> task) {
    if (task.isSuccessful()) {
      a.onSuccess(task.getResult());
    } else if (task.isCanceled()) {
      a.onFailure(new CancellationException());
    } else {
      a.onFailure(task.getException());
    }
  }
}
