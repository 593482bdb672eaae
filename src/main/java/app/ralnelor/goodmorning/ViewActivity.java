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
 * The quote screen for a category's first quote, with feedback in its menu.
 */
public class ViewActivity extends Activity {
    public Quote currentItem;
    public DataHelper likeUpdater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Category category = (Category) getIntent().getSerializableExtra("Category");
        if (category.quotes.isEmpty()) {
            finish();
            return;
        }
        currentItem = category.quotes.get(0);
        likeUpdater = new DataHelper(null, this, null);
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putSerializable("Quote", currentItem);
            args.putSerializable("Category", category);
            ViewFragment fragment = new ViewFragment();
            fragment.setArguments(args);
            getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    /**
     * Test devices are shown no interstitials.
     */
    public boolean canShowInterstitial() {
        return !((GmApp) getApplication()).isTestDevice();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("Feedback");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        new d.c.a.d_2.a_2(this, new FeedbackSubmitListener(this)).show();
        return true;
    }
}
