/* Stand-in for the image loader's disk-cache option (d.b.a.q.f.e_2); this loader keeps no cache. */
package d.b.a.q.f;

public class e_2 {
    public static final e_2 b = new e_2();
}
