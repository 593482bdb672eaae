/*
 * A StickerPicker over the stickers array that fills stickerImage, reveals stickerLayout and marks
 * the add-sticker text and icon.
 */
package app.ralnelor.goodmorning.quoteview;

import app.ralnelor.goodmorning.R;

public class StickerPickerDialog extends StickerPicker {

    public interface Listener {
    }

    public StickerPickerDialog(ViewFragment fragment) {
        super(R.array.stickers, fragment.stickerImage, fragment.stickerLayout, fragment.addStickerText,
                fragment.addStickerIcon);
    }
}
