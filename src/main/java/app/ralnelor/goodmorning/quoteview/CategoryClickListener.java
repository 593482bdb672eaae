package app.ralnelor.goodmorning.quoteview;

import android.view.View;

import gm.quotes.app.model.Category;
import gm.quotes.app.model.Quote;

/**
 * Both events carry the quote, so one handler can serve several quotes' category lists.
 */
public interface CategoryClickListener {

    //fired whenever a category is selected
    void onCategoryClick(View view, Quote quote, Category category);
    //fired whenever a category is changed/select state
    void onCategoryChecked(View view, Quote quote, Boolean isChecked);
}
