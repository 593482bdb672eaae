/* Stand-in for the tasks library's complete listener (d.d.b.b.m.c_2). */
package d.d.b.b.m;

public interface c_2<T> {
    void a(h_2<T> task);
}
