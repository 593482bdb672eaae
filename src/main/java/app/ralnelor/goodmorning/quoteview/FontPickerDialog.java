/*
 * Holds only a listener type that adds nothing to OnTextStyleListener's three callbacks.
 */
package app.ralnelor.goodmorning.quoteview;

/**
 * The quote screen's font and size edits: the same listener as TextStyleBottomSheet's.
 */
public class FontPickerDialog {

    public interface Listener extends TextStyleBottomSheet.OnTextStyleListener {
    }
}
