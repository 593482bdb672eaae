/*
 * Builds a list dialog whose first row is "Gallery", followed by the backgrounds array in order. A
 * predefined row reports its name to listener at once and closes. The Gallery row starts a content
 * picker and waits, and onActivityResult reports the picked image's Uri and closes. listener must
 * be set before the dialog is used.
 */
package app.ralnelor.goodmorning.quoteview;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import app.ralnelor.goodmorning.R;

/**
 * The predefined backgrounds, each handed on by its name, and "Gallery", which hands on the Uri of an
 * image picked there.
 */
public class BackgroundPicker extends DialogFragment {

    public interface OnImageSelectedListener {
        void onImageSelected(Uri uri);

        /**
         * A drawable name, or a storage path that contains "categories".
         */
        void onBackgroundSelected(String name);
    }

    /**
     * The request code that ties the picker's result to this dialog in onActivityResult.
     */
    public static final int PICK_IMAGE = 102;
    public OnImageSelectedListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] backgrounds = getResources().getStringArray(R.array.backgrounds);
        ListView list = new ListView(getActivity());
        ArrayAdapter<String> items = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        items.add("Gallery");
        items.addAll(backgrounds);
        list.setAdapter(items);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 0) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
                return;
            }
            // Row positions are one ahead of the array because of the Gallery row: row 3 reports
            // backgrounds[2].
            listener.onBackgroundSelected(backgrounds[position - 1]);
            dismiss();
        });
        return new AlertDialog.Builder(getActivity()).setView(list).create();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, or one with no data, leaves the dialog open, so another row can be
        // chosen.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            listener.onImageSelected(data.getData());
            dismiss();
        }
    }
}
