/*
 * A StickerPicker over the frames array whose shown view is the frame image itself, so a pick
 * makes that image visible.
 */
package app.ralnelor.goodmorning.quoteview;

import app.ralnelor.goodmorning.R;

public class FramePickerDialog extends StickerPicker {

    public interface Listener {
    }

    public FramePickerDialog(ViewFragment fragment) {
        super(R.array.frames, fragment.frameImage, fragment.frameImage, fragment.addFrameText,
                fragment.addFrameIcon);
    }
}
