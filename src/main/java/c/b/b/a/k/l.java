package c.b.b.a.k;

/** m's runnable: runs the continuation on the task and hands the outcome of its task to m.c. */
final class l<TResult, TContinuationResult> implements Runnable, v<TContinuationResult> {
  public final m<TResult, TContinuationResult> a;
  public final g<TResult> b;

  l(m<TResult, TContinuationResult> listener, g<TResult> task) {
    this.a = listener;
    this.b = task;
  }

  @Override
  public final void run() {
    g<TContinuationResult> task;
    try {
      task = a.b.a(b);
    } catch (Exception e) {
      a.c.l(e);
      return;
    }
    if (task == null) {
      a.c.l(new NullPointerException("Continuation returned null"));
      return;
    }
    task.a(this);
  }

  /** Told when the continuation's task finishes. */
  @Override
  public final void a(g<TContinuationResult> task) {
    if (task.k()) {
      a.c.m(task.j());
    } else if (task.i()) {
      a.c.n();
    } else {
      a.b(task.f());
    }
  }
}
