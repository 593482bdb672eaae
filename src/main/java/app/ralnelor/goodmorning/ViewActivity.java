/*
 * Shows one quote of a category at a time and tracks it in currentItem. The menu steps from
 * currentItem's position, and a saved instance keeps that position as "Index", so the same quote
 * is current after re-creation.
 */
package app.ralnelor.goodmorning;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.ralnelor.goodmorning.quoteview.ViewFragment;

import gm.quotes.app.FeedbackSubmitListener;
import gm.quotes.app.data.DataHelper;
import gm.quotes.app.model.Category;
import gm.quotes.app.model.Quote;

/**
 * The quote screen for a category's quotes, from its first, or the one shown when it is made
 * again; its menu moves to the previous or next quote and takes feedback on the one shown.
 */
public class ViewActivity extends Activity {
    public Category category;
    public Quote currentItem;
    public DataHelper likeUpdater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        category = (Category) getIntent().getSerializableExtra("Category");
        // With no quotes, get(0) below would throw, so the screen closes at once.
        if (category.quotes.isEmpty()) {
            finish();
            return;
        }
        currentItem = category.quotes.get(savedInstanceState == null ? 0 : savedInstanceState.getInt("Index"));
        likeUpdater = new DataHelper(null, this, null);
        // After re-creation the fragment manager restores the shown fragment itself, so a new one
        // is added only on a first start.
        if (savedInstanceState == null) {
            showQuote(0);
        }
    }

    /**
     * Shows the category's quote at the index, if there is one, and makes it currentItem.
     */
    public void showQuote(int index) {
        // Previous on the first quote gives -1, and Next on the last gives size, e.g. 3 with three
        // quotes; both leave the current quote in place.
        if (index < 0 || index >= category.quotes.size()) {
            return;
        }
        currentItem = category.quotes.get(index);
        Bundle args = new Bundle();
        args.putSerializable("Quote", currentItem);
        args.putSerializable("Category", category);
        ViewFragment fragment = new ViewFragment();
        fragment.setArguments(args);
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("Index", category.quotes.indexOf(currentItem));
    }

    /**
     * Test devices are shown no interstitials.
     */
    public boolean canShowInterstitial() {
        return !((GmApp) getApplication()).isTestDevice();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This item takes the default id, Menu.NONE, which is 0, the id that onOptionsItemSelected
        // tests for feedback.
        menu.add("Feedback");
        menu.add(Menu.NONE, 1, Menu.NONE, "Previous");
        menu.add(Menu.NONE, 2, Menu.NONE, "Next");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            new d.c.a.d_2.a_2(this, new FeedbackSubmitListener(this)).show();
        } else {
            // Id 1 steps back one and any other id forward one: from index 2, Previous asks for 1
            // and Next for 3.
            showQuote(category.quotes.indexOf(currentItem) + (item.getItemId() == 1 ? -1 : 1));
        }
        return true;
    }
}
