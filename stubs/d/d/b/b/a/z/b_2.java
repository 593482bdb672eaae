/* Stand-in for the ads library's interstitial load callback (d.d.b.b.a.z.b_2). */
package d.d.b.b.a.z;

public interface b_2 {
    void b(Object ad);

    void a(d.d.b.b.a.l loadAdError);
}
