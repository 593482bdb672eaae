/*
 * Failure callback that only logs, leaving the sticker's image view empty as bind cleared it.
 */
package app.ralnelor.goodmorning.quoteview;

public class ImageUrlFailureListener implements d.d.b.b.m.d_2 {
    @Override
    public void d(Exception e) {
        h.a.a_2.d_5.a("img url not available, Load local resource only");
    }

    public ImageUrlFailureListener(StickerAdapter adapter) {}
}
