/*
 * Fills a grid with one card per Category, showing the title with its count, an image and a click
 * handler. For the image, when b.s.a_2.j(context) returns true, a storage path is built from the
 * category and its lookup task gets CategoryImageSuccessListener and CategoryImageFailureListener.
 * If that branch is skipped or throws, ImageUtil.loadLocalImage fills the view from local
 * resources instead. When a holder is recycled, the request kept in its image view's tag is
 * cleared, so the reused view starts without it.
 */
package app.ralnelor.goodmorning.quoteview;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ralnelor.goodmorning.R;
import gm.quotes.app.model.Category;
import app.ralnelor.goodmorning.util.CategoryImageFailureListener;
import app.ralnelor.goodmorning.util.CategoryImageSuccessListener;
import app.ralnelor.goodmorning.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Class to connect List of category for a quote item to the gridView
 */
public class CategoryAdapter extends RecyclerView.e_2<CategoryAdapter.CategoryViewHolder> {

    /**
     * Declares no methods; within this class an instance is only kept in parentListener.
     */
    public interface CategoryListener {
    }

    public List<Category> categories = new ArrayList<>();
    public Context context;
    public CategoryListener parentListener;

    public CategoryAdapter(Context context, List<Category> categories, CategoryListener listener) {
        this.context = context;
        // The caller's list is kept by reference, so later changes to it are seen by a() and by
        // binding; a null list makes a() throw NullPointerException.
        this.categories = categories;
        this.parentListener = listener;
    }

    @NonNull
    @Override
    public CategoryViewHolder f(@NonNull ViewGroup parent, int viewType) {
        View catView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cat_grid_item, parent, false);
        return new CategoryViewHolder(catView);
    }

    @Override
    public void e(@NonNull final CategoryViewHolder holder, final int position) {

        h.a.a_2.d_5.a("In onBindViewHolder " + position);
        //Get Category
        Category cat = categories.get(position);
        // For example, title Sunrise and count 12 give the label Sunrise (12).
        String catString = cat.title + " (" + cat.count +")";
        holder.getTextView().setText(catString);

        h.a.a_2.d_5.a("Loading image for " + cat.title + ":" + cat.catImage + ":" + cat.igName);
        ImageView imageView = holder.getImageView();
        String igName = cat.igName;
        int igLast = cat.igLast;
        //Load from cloud storage when online, otherwise from local resources
        boolean loadedFromUrl = false;
        if (b.s.a_2.j(context)) {
            String imagePath;
            // Without catImage the path follows the folder naming, so igName sun gives
            // categories/sun/sun1.jpg; with catImage flower.jpg the path is categories/flower.jpg.
            if (cat.catImage == null) {
                imagePath = "categories/" + igName + "/" + igName + "1.jpg";
                h.a.a_2.d_5.a("Image Path " + imagePath);
            } else {
                imagePath = "categories/" + cat.catImage;
            }
            try {
                d.d.b.b.m.h_2<Uri> task = d.d.d.g0.b_2.a().c().d(imagePath).g();
                Executor executor = d.d.b.b.m.j.a;
                task.g(executor, new CategoryImageSuccessListener(context, igName, igLast, imageView));
                task.e(executor, new CategoryImageFailureListener(igName, igLast, imageView, context));
                // Set only once both listeners are attached; an exception anywhere in the chain
                // skips it, so the local load below runs as a fallback.
                loadedFromUrl = true;
            } catch (Exception ex) {
                h.a.a_2.d_5.a("Got firebase exception " + ex.getMessage());
                h.a.a_2.d_5.a("Load local resource");
            }
        } else {
            h.a.a_2.d_5.a("Network not reachable, load local images");
        }
        if (!loadedFromUrl) {
            ImageUtil.loadLocalImage(igName, igLast, imageView, context);
        }

        //OnClick Listener
        holder.getCard().setOnClickListener(new CategoryCardClickListener(this, position));
    }

    @Override
    public void g(@NonNull CategoryViewHolder holder) {

        View recycledImageView = holder.getImageView();
        Objects.requireNonNull(recycledImageView, "View must not be null!");
        d.b.a.s.h_2.a();

        // Any non-null tag that is not a request makes recycling throw IllegalArgumentException,
        // so no other code may put its own tag on this image view.
        Object tag = recycledImageView.getTag();
        d.b.a.q.b_2 request;
        if (tag != null) {
            if (!(tag instanceof d.b.a.q.b_2)) {
                throw new IllegalArgumentException("You must not call setTag() on a view Glide is targeting");
            }
            request = (d.b.a.q.b_2) tag;
        } else {
            request = null;
        }
        if (request != null) {
            request.clear();
            recycledImageView.setTag(null);
        }
    }

    @Override
    public int a() {
        return categories.size();
    }

    @Override
    public long b(int position) {
        // Item ids equal positions, so an item's id changes if the list is reordered.
        return position;
    }


    public class CategoryViewHolder extends RecyclerView.a0 {

        public CardView getCard() {
            return card;
        }

        public ImageView getImageView() {
            return image;
        }

        public TextView getTextView() {
            return label;
        }

        public CardView card;
        public final ImageView image; //General Image
        public final TextView label; //Text

        /**
         * The three views are looked up once per holder from the cat_grid_item layout and reused
         * across binds.
         */
        public CategoryViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.gridImage);
            label = itemView.findViewById(R.id.gridBox);
            card = itemView.findViewById(R.id.catCard);
        }
    }
}
