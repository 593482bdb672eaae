/* Stand-in for the tasks library's failure listener (d.d.b.b.m.d_2). */
package d.d.b.b.m;

public interface d_2 {
    void d(Exception e);
}
