package c.b.b.a.k;

/** The success listener. */
public interface e<TResult> {}
