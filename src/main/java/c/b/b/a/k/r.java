package c.b.b.a.k;

import com.google.android.gms.tasks.Task;

/** s's runnable: hands the task's exception to the failure listener if it is still set. */
final class r<TResult> implements Runnable {
  public final s<TResult> a;
  public final Task<TResult> b;

  r(s<TResult> listener, Task<TResult> task) {
    this.a = listener;
    this.b = task;
  }

  @Override
  public final void run() {
    synchronized (a.b) {
      if (a.c != null) {
        a.c.onFailure(b.getException());
      }
    }
  }
}
