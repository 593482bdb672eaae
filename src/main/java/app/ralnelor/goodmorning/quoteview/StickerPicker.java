/*
 * Shows the entries of a string-array resource in a grid dialog. On a pick it loads that image
 * into image from storage or from the drawables, shows the shown view, colours label and icon
 * green and closes. It touches only the views given to its constructor, which FramePickerDialog
 * and StickerPickerDialog take from the quote screen.
 */
package app.ralnelor.goodmorning.quoteview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ralnelor.goodmorning.util.LoadedImageSuccessListener;

import java.util.Arrays;

/**
 * A grid of stickers or frames; the picked one is shown in the image, its view made visible and its
 * button marked green.
 */
public class StickerPicker extends DialogFragment {

    public interface StickerListener {
        void onStickerSelected(String path);
    }

    public final int paths;
    public final ImageView image;
    public final View shown;
    public final TextView label;
    public final ImageView icon;

    /**
     * paths is a string array of drawable names and storage paths that contain "stickers".
     */
    public StickerPicker(int paths, ImageView image, View shown, TextView label, ImageView icon) {
        this.paths = paths;
        this.image = image;
        this.shown = shown;
        this.label = label;
        this.icon = icon;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        RecyclerView grid = new RecyclerView(context, null);
        grid.setNumColumns(3);
        grid.setAdapter(new StickerAdapter(context, Arrays.asList(getResources().getStringArray(paths)),
                this::onStickerSelected));
        return new AlertDialog.Builder(context).setView(grid).create();
    }

    public void onStickerSelected(String path) {
        Context context = getActivity();
        // The "stickers" test chooses the source: such a path goes through storage to
        // LoadedImageSuccessListener, which loads the url it is given; any other string is taken
        // as a drawable name.
        if (path.contains("stickers")) {
            d.d.d.g0.b_2.a().c().d(path).g().g(d.d.b.b.m.j.a, new LoadedImageSuccessListener(context, image));
        } else {
            int resId = context.getResources().getIdentifier(path, "drawable", context.getPackageName());
            d.b.a.e_2.f(context).c(resId).i(image);
        }
        // These run without waiting for the storage load above.
        shown.setVisibility(View.VISIBLE);
        label.setTextColor(Color.GREEN);
        icon.setColorFilter(Color.GREEN);
        dismiss();
    }
}
