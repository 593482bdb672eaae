/* Stand-in for the ads library's AdRequest (d.d.b.b.a.f_2), made from its builder a_2. */
package d.d.b.b.a;

public class f_2 {
    public f_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
