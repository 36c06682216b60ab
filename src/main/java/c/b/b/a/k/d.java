package c.b.b.a.k;

/** The failure listener. */
public interface d {
  void b(Exception e);
}
