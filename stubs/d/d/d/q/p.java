/* Stand-in for the sign-in library's user (d.d.d.q.p): an anonymous user. */
package d.d.d.q;

public class p {
}
