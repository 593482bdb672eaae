/* Stand-in for the tasks library's success listener (d.d.b.b.m.e_2). */
package d.d.b.b.m;

public interface e_2 {
    void c(Object result);
}
