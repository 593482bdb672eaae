/* Stand-in for the image loader's request listener (d.b.a.q.c_2): a() on failure, b() on success;
   returning false lets the loader go on as usual. */
package d.b.a.q;

public interface c_2 {
    boolean a(Exception e, Object model, d.b.a.q.g.a_2 target, boolean isFirstResource);

    boolean b(Object resource, Object model, d.b.a.q.g.a_2 target, boolean isFromMemoryCache, boolean isFirstResource);
}
