/*
 * Connects the database to the screens. loadCategories fetches both collections in turn and hands
 * their JSON to toCategories, which joins quotes to categories by name; the resulting list becomes
 * a new grid adapter. updateLike and submitFeedback write single documents and need only the
 * context.
 */
package gm.quotes.app.data;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.ralnelor.goodmorning.quoteview.CategoryAdapter;

import com.google.firebase.firestore.FirebaseFirestore;

import gm.quotes.app.model.Category;
import gm.quotes.app.model.Quote;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes the app's documents: categories, quotes with their likes, and feedback.
 */
public class DataHelper {
    public final CategoryAdapter.CategoryListener listener;
    public final Context context;
    public final RecyclerView grid;
    public final FirebaseFirestore db;

    /**
     * The listener and grid are only needed by loadCategories and may be null otherwise.
     */
    public DataHelper(CategoryAdapter.CategoryListener listener, Context context, RecyclerView grid) {
        this.listener = listener;
        this.context = context;
        this.grid = grid;
        db = FirebaseFirestore.getInstance(context);
    }

    /**
     * Shows the categories in the grid, each with its quotes.
     */
    public void loadCategories() {
        // The quotes are requested only after the categories arrive, so both are at hand when
        // toCategories runs; each call replaces the grid's adapter rather than changing the old
        // one.
        db.get("categories").g(d.d.b.b.m.j.a, categories -> db.get("quotes").g(d.d.b.b.m.j.a, quotes ->
                grid.setAdapter(new CategoryAdapter(context,
                        toCategories((JSONObject) categories, (JSONObject) quotes), listener))));
    }

    /**
     * Categories in srNo order, each with the quotes whose category is its name, counted.
     */
    public static List<Category> toCategories(JSONObject categoryDocs, JSONObject quoteDocs) {
        List<Category> categories = new ArrayList<>();
        for (Iterator<String> ids = categoryDocs.keys(); ids.hasNext(); ) {
            JSONObject doc = categoryDocs.optJSONObject(ids.next());
            // optString gives "" for a missing field, so a nameless category collects the quotes
            // whose category is also missing or empty.
            Category category = new Category(doc.optString("category"), doc.optString("title"));
            category.igName = doc.optString("ig", null);
            // Missing ig_last and srNo read as 0.
            category.igLast = doc.optInt("ig_last");
            category.language = doc.optString("language", null);
            category.srNo = doc.optInt("srNo");
            category.catImage = doc.optString("catImg", null);
            category.quotes = new ArrayList<>();
            // Every quote is checked against every category, so the work grows as categories times
            // quotes. A quote whose category matches no name is left out, and one matching two
            // categories of the same name lands in both.
            for (Iterator<String> quoteIds = quoteDocs.keys(); quoteIds.hasNext(); ) {
                String quoteDocId = quoteIds.next();
                JSONObject quoteDoc = quoteDocs.optJSONObject(quoteDocId);
                if (category.categoryName.equals(quoteDoc.optString("category"))) {
                    Quote quote = new Quote(quoteDoc.optString("quote"), quoteDoc.optString("author", null));
                    quote.quoteDocId = quoteDocId;
                    quote.category = category.categoryName;
                    // A quote without its own lang takes its category's language, which may itself
                    // be null.
                    quote.lang = quoteDoc.optString("lang", category.language);
                    quote.imageName = quoteDoc.optString("imageName", null);
                    quote.likes = quoteDoc.optLong("likes");
                    quote.isFavorite = quoteDoc.optBoolean("isFavorite");
                    category.quotes.add(quote);
                }
            }
            category.count = category.quotes.size();
            categories.add(category);
        }
        // List.sort is stable, so categories with equal srNo, including all that lack it, keep the
        // order of the document keys.
        categories.sort(Comparator.comparingInt(category -> category.srNo));
        return categories;
    }

    /**
     * Stores the quote's like count and whether it is liked.
     */
    public void updateLike(Quote quote, boolean liked) {
        // likes is written as it stands, so the caller must change quote.likes before the call.
        db.set("quotes", quote.quoteDocId, new JSONObject(Map.of("likes", quote.likes, "isFavorite", liked)));
    }

    /**
     * Stores the feedback with the quote it is about.
     */
    public void submitFeedback(String details, Quote quote) {
        // Map.of rejects null values, so details, quoteDocId and the quote text must all be
        // non-null.
        db.add("feedback", new JSONObject(Map.of("details", details, "quoteDocId", quote.quoteDocId,
                "quote", quote.quote)));
    }
}
