/*
 * Binds sticker paths to picker cards. A path containing stickers names a remote file: the view is
 * cleared, and when b.s.a_2.j(context) is true the path's lookup task gets ImageUriSuccessListener
 * and ImageUrlFailureListener. Any other path is treated as a drawable name and loaded directly.
 * Each holder records the path it is bound to, which ImageUriSuccessListener compares on
 * completion so that a late result for an earlier path is dropped.
 */
package app.ralnelor.goodmorning.quoteview;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ralnelor.goodmorning.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Class to handle the Adapter for Stickers view
 */
public class StickerAdapter extends RecyclerView.e_2<StickerAdapter.StickerViewHolder> {

    public List<String> stickerPaths = new ArrayList<>();
    /**
     * Created once in the constructor and reused by every bind to look up sticker paths.
     */
    public d.d.d.g0.b_2 storage;

    public d.d.d.g0.f_2 storageRef ;
    public Context context;
    public StickerAdapter(Context context, List<String> stickerPaths, StickerPicker.StickerListener stickerListener) {
        this.context = context;
        this.stickerPaths = stickerPaths;
        // The caller's list is kept by reference and replaces the empty default.
        this.stickerListener = stickerListener;
        storage = d.d.d.g0.b_2.a();
        storageRef = storage.c();
    }
    public StickerPicker.StickerListener stickerListener;
    @Override

    public long b(int position) {

        // Item ids equal positions.
        return position;
    }
    @Override

    public int a() {

        return stickerPaths.size();

    }
    @NonNull

    @Override

    public StickerViewHolder f(final ViewGroup parent, int viewType) {

        h.a.a_2.d_5.a("In onCreateViewHolder" );

        View listItem= LayoutInflater.from(parent.getContext()).inflate(R.layout.stpicker_card,parent,false);

        return new StickerViewHolder(listItem);

    }
    @Override

    public void e(@NonNull final StickerViewHolder holder, final int pos) {

        h.a.a_2.d_5.a("In onBindViewHolder " + pos);

        String imagePath = stickerPaths.get(pos);
        // Recorded before loading starts, so the ImageUriSuccessListener created below captures
        // this path and can tell when the holder has since been rebound.
        holder.imagePath = imagePath;

        if (imagePath.contains("stickers")) {
            // A reused holder drops the sticker it showed, so it shows none until this one loads.
            holder.image.setImageDrawable(null);
            h.a.a_2.d_5.a("Online image,load from URL");
            // When this is false, or the lookup throws, the card keeps the empty image set above.
            if (b.s.a_2.j(context)) {
                // Reference to an image file in Cloud Storage
                h.a.a_2.d_5.a("Image Path " + imagePath);
                try {
                    d.d.b.b.m.h_2<Uri> task = storageRef.d(imagePath).g();
                    Executor executor = d.d.b.b.m.j.a;
                    task.g(executor, new ImageUriSuccessListener(this,holder));
                    task.e(executor, new ImageUrlFailureListener(this));
                } catch(Exception ex) {
                    h.a.a_2.d_5.a("Got firebase exception " + ex.getMessage());
                }

            } else {
                h.a.a_2.d_5.a("Network not reachable, load local images");
            }
        } else {
            //Load local images
            int drawableResourceId = context.getResources().getIdentifier(imagePath, "drawable", context.getPackageName());
            d.b.a.b_2 request = d.b.a.e_2.f(context).c(drawableResourceId);
            request.z = d.b.a.q.f.e_2.b;
            request.i(holder.image);
        }

        // The click listener gets the sticker path rather than the position.
        holder.card.setOnClickListener(new StickerCardClickListener(this, imagePath));

    }
    public class StickerViewHolder extends RecyclerView.a0 {

        public ImageView image;
        public CardView card;
        // The path of the sticker that the holder is bound to.
        public String imagePath;

        public StickerViewHolder(View itemView) {

            super(itemView);

            h.a.a_2.d_5.a("In MyViewHolder");
            image = itemView.findViewById(R.id.stickerThumbnail);
            card = itemView.findViewById(R.id.stCard);
        }
    }

    @Override
    public void g(@NonNull StickerViewHolder holder) {
   }
}
