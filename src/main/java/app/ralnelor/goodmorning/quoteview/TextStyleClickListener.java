/*
 * Builds a TextStyleBottomSheet from the lang of the fragment's quote, sets the fragment as its
 * listener and hands it to S0. A fragment that is not a ViewFragment must be a CreateFragment, and
 * it must implement TextStyleBottomSheet.OnTextStyleListener, or a cast throws ClassCastException.
 */
package app.ralnelor.goodmorning.quoteview;

import android.view.View;

import gm.quotes.app.model.Quote;

public class TextStyleClickListener implements View.OnClickListener {
        // ViewFragment and CreateFragment both pass themselves.
        public final b.m.b.m fragment;
        public TextStyleClickListener(b.m.b.m fragment) {
            this.fragment = fragment;
        }
        @Override
        public void onClick(View v) {
            Quote quote = fragment instanceof ViewFragment ? ((ViewFragment) fragment).quote
                    : ((CreateFragment) fragment).quote;
            TextStyleBottomSheet bottomSheetFragment =
                    new TextStyleBottomSheet(quote.lang);
            bottomSheetFragment.listener = (TextStyleBottomSheet.OnTextStyleListener) fragment;
            bottomSheetFragment.S0(fragment.w(), bottomSheetFragment.L);
        }
    }
