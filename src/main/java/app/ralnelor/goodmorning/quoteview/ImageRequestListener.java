/*
 * Answers a background load: a passes a message naming the model, together with the exception, to
 * h.a.a_2.d_5.c, and both methods return false.
 */
package app.ralnelor.goodmorning.quoteview;

/**
 * Logs a background that failed to load; either way the loader goes on as usual.
 */
public class ImageRequestListener implements d.b.a.q.c_2 {
    /**
     * The storage listener that started the load; not kept.
     */
    public ImageRequestListener(d.d.b.b.m.e_2 listener) {
    }

    @Override
    public boolean a(Exception e, Object model, d.b.a.q.g.a_2 target, boolean isFirstResource) {
        h.a.a_2.d_5.c("Failed to load " + model, e);
        return false;
    }

    @Override
    public boolean b(Object resource, Object model, d.b.a.q.g.a_2 target, boolean isFromMemoryCache,
            boolean isFirstResource) {
        return false;
    }
}
