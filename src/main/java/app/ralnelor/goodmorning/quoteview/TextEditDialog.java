/*
 * Holds only a listener type that adds nothing to BackgroundPicker's two callbacks.
 */
package app.ralnelor.goodmorning.quoteview;

/**
 * The quote screen's background edits: the same listener as BackgroundPicker's.
 */
public class TextEditDialog {

    public interface Listener extends BackgroundPicker.OnImageSelectedListener {
    }
}
