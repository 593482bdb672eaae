/*
 * Looks up the category at the stored position only when tapped and passes the whole Category as
 * the "Category" extra that ViewActivity reads, so its quotes travel inside the intent.
 */
package app.ralnelor.goodmorning.quoteview;

import android.content.Intent;
import android.view.View;

import app.ralnelor.goodmorning.ViewActivity;

/**
 * Opens the quote screen for the category at a grid position.
 */
public class CategoryCardClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    public CategoryCardClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ViewActivity.class);
        intent.putExtra("Category", adapter.categories.get(position));
        adapter.context.startActivity(intent);
    }
}
