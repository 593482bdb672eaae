/*
 * Binds one sticker path to a click, so each card reports its own path through whatever listener
 * the adapter holds at the time of the tap.
 */
package app.ralnelor.goodmorning.quoteview;

import android.view.View;

/**
 * Hands the tapped sticker's path to the adapter's listener.
 */
public class StickerCardClickListener implements View.OnClickListener {
    public final StickerAdapter adapter;
    public final String path;

    public StickerCardClickListener(StickerAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        adapter.stickerListener.onStickerSelected(path);
    }
}
