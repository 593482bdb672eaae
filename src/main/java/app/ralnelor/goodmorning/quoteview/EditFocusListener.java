/*
 * Switches the look of CreateFragment's textInput with focus. On gaining focus it calls
 * toggleSoftInput with SHOW_FORCED and applies the edittext_border background; on losing focus the
 * background turns transparent. CreateFragment attaches it before requesting focus.
 */
package app.ralnelor.goodmorning.quoteview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.ralnelor.goodmorning.R;

public class EditFocusListener implements View.OnFocusChangeListener  {
    public final CreateFragment fragment;
    public EditFocusListener(CreateFragment fragment) {
            this.fragment = fragment;
        }
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                ((InputMethodManager) fragment.u().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                //Set background
                fragment.textInput.setBackgroundResource(R.drawable.edittext_border);
            } else {

                fragment.textInput.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }
