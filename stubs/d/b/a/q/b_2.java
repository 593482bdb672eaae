/* Stand-in for the image loader's request (d.b.a.q.b_2), kept in the target view's tag: it loads when
   its turn on the main thread comes, unless clear() stopped it first. */
package d.b.a.q;

import android.widget.ImageView;

public class b_2 implements Runnable, d.b.a.q.g.a_2 {
    public final d.b.a.b_2 builder;
    public final ImageView view;
    public boolean cleared;

    public b_2(d.b.a.b_2 builder, ImageView view) {
        this.builder = builder;
        this.view = view;
    }

    @Override
    public void run() {
        if (!cleared) {
            builder.load(view, this);
        }
    }

    public void clear() {
        // Only stops loading; the library's clear also resets the view's image.
        cleared = true;
    }
}
