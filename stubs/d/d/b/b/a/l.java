/* Stand-in for the ads library's LoadAdError (d.d.b.b.a.l): b is its message. */
package d.d.b.b.a;

public class l {
    public String b;
}
