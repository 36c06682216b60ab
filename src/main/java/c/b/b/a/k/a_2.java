package c.b.b.a.k;

/** The continuation: makes a result from a finished task. */
public interface a_2<TResult, TContinuationResult> {
  TContinuationResult a(g<TResult> task) throws Exception;
}
