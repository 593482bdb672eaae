/*
 * Builds a row of three buttons that only forward taps to listener. The dialog never closes itself
 * on a tap, so the size can be stepped again and again, and the listener decides what each step
 * changes.
 */
package app.ralnelor.goodmorning.quoteview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import gm.quotes.app.model.UiSettings;

/**
 * The font for the quote's language, and bigger and smaller text.
 */
public class TextStyleBottomSheet extends DialogFragment {

    public interface OnTextStyleListener {
        /**
         * A text appearance style.
         */
        void onFontSelected(Integer fontId);

        void onTextSizeIncreased();

        void onTextSizeDecreased();
    }

    public final String lang;
    /**
     * Must be set before any tap, since every button calls it.
     */
    public OnTextStyleListener listener;

    /**
     * lang picks the style through UiSettings when the dialog is built, not when the sheet is
     * constructed.
     */
    public TextStyleBottomSheet(String lang) {
        this.lang = lang;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        // The style comes from UiSettings for lang, so the sample button shows the font the
        // listener will receive.
        int style = new UiSettings(lang, context).textStyle;
        Button font = new Button(context);
        font.setTextAppearance(style);
        font.setText("Aa");
        font.setOnClickListener(v -> listener.onFontSelected(style));
        Button bigger = new Button(context);
        bigger.setText("A+");
        bigger.setOnClickListener(v -> listener.onTextSizeIncreased());
        Button smaller = new Button(context);
        smaller.setText("A-");
        smaller.setOnClickListener(v -> listener.onTextSizeDecreased());
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(font);
        buttons.addView(bigger);
        buttons.addView(smaller);
        return new AlertDialog.Builder(context).setView(buttons).create();
    }
}
