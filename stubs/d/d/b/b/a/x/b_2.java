/* Stand-in for the ads library's initialization status (d.d.b.b.a.x.b_2). */
package d.d.b.b.a.x;

public class b_2 {
}
