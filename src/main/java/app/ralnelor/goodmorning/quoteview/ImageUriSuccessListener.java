package app.ralnelor.goodmorning.quoteview;

public class ImageUriSuccessListener implements d.d.b.b.m.e_2 {
        public final StickerAdapter adapter;
        public final StickerAdapter.StickerViewHolder holder;
        public final String imagePath;
        public ImageUriSuccessListener(StickerAdapter adapter,StickerAdapter.StickerViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
            this.imagePath = holder.imagePath;
        }
        @Override
        public void c(Object uri) {
            // The holder may have been bound to another sticker while the url was looked up.
            if (!imagePath.equals(holder.imagePath)) {
                return;
            }
            String imgurl =  uri.toString();
            h.a.a_2.d_5.a("Loading Image from url " + imgurl);
            d.b.a.b_2 request = d.b.a.e_2.f(adapter.context).d(imgurl);
            // This listener is handed to GlideLoadListener, which does not keep it.
            request.v = new GlideLoadListener(this);
            request.z = d.b.a.q.f.e_2.b;
            // The image goes into the holder, still bound to this sticker.
            request.i(holder.image);

        }
    }
