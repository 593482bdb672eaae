package app.ralnelor.goodmorning.quoteview;

import android.view.View;

public class TextStyleClickListener implements View.OnClickListener {
        public final CreateFragment fragment;
        public TextStyleClickListener(CreateFragment fragment) {
            this.fragment = fragment;
        }
        @Override
        public void onClick(View v) {
            // A new sheet is made per click with the quote's language.
            TextStyleBottomSheet bottomSheetFragment =
                    new TextStyleBottomSheet(fragment.quote.lang);
            // The listener is set before showing so the sheet's callbacks reach the fragment.
            bottomSheetFragment.listener = fragment;
            bottomSheetFragment.S0(fragment.w(), bottomSheetFragment.L);
        }
    }
