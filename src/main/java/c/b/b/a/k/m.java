package c.b.b.a.k;

import java.util.concurrent.Executor;

/** Hands completions to the executor and passes failures on to {@code c}. */
public final class m<TResult, TContinuationResult>
    implements e<TContinuationResult>, d, v {
  public final Executor a;
  public final a_2<TResult, g<TContinuationResult>> b;
  public final z<TContinuationResult> c;

  public m(
      Executor executor,
      a_2<TResult, g<TContinuationResult>> continuation,
      z<TContinuationResult> taskSource) {
    this.a = executor;
    this.b = continuation;
    this.c = taskSource;
  }

  /**
   * Every completion is handed to the executor as a new runnable, so none runs on the calling
   * thread.
   */
  @Override
  public final void a(g task) {
    a.execute(new l(this, task));
  }

  /**
   * Failures skip the executor and reach c directly on the caller's thread.
   */
  @Override
  public final void b(Exception e) {
    c.l(e);
  }
}
