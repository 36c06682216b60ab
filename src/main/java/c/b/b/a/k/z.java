package c.b.b.a.k;

/** The task that its source finishes. */
public final class z<TResult> extends g<TResult> {
  /** Finishes with a result. */
  public final void m(TResult result) {
    finish(result, null, false);
  }

  /** Finishes with an exception. */
  public final void l(Exception e) {
    finish(null, e, false);
  }

  /** Finishes canceled. */
  public final void n() {
    finish(null, null, true);
  }
}
