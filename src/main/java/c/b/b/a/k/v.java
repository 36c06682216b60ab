package c.b.b.a.k;

/** Told when a task finishes. */
public interface v<TResult> {
  void a(g<TResult> task);
}
