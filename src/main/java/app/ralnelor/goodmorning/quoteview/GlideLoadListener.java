/*
 * Both callbacks return false, leaving each result to the request's usual handling; the failure
 * callback also logs a message first.
 */
package app.ralnelor.goodmorning.quoteview;

public class GlideLoadListener implements d.b.a.q.c_2 {
    @Override
    public boolean a(Exception e, Object o, d.b.a.q.g.a_2 target, boolean isFirstResource) {
        h.a.a_2.d_5.a("Failed to Load from url");
        return false;
    }

    public GlideLoadListener(ImageUriSuccessListener listener) {}

    @Override
    public boolean b(Object resource, Object o, d.b.a.q.g.a_2 target, boolean isFromMemoryCache, boolean isFirstResource) {
        //return false to set the image
        return false;
    }
}
