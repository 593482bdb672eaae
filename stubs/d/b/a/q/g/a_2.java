/* Stand-in for the image loader's target (d.b.a.q.g.a_2): what a request loads into; the request itself. */
package d.b.a.q.g;

public interface a_2 {
}
