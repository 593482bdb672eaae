/* Stand-in for androidx.recyclerview.widget.RecyclerView on the platform's GridView: the adapter e_2
   is a BaseAdapter, so the grid creates a holder for each new cell (f), binds it (e), and reports a
   holder that it hands back for reuse (g) before binding it again. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

public class RecyclerView extends GridView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract static class e_2<VH extends a0> extends BaseAdapter {
        /** Item count. */
        public abstract int a();

        /** Item id. */
        public abstract long b(int position);

        /** Creates a holder. */
        public abstract VH f(ViewGroup parent, int viewType);

        /** Binds a holder to a position. */
        public abstract void e(VH holder, int position);

        /** A holder was recycled. */
        public void g(VH holder) {
        }

        @Override
        public int getCount() {
            return a();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return b(position);
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            VH holder;
            if (convertView == null) {
                // View type is always 0; the library passes getItemViewType for the position.
                holder = f(parent, 0);
                holder.itemView.setTag(holder);
            } else {
                holder = (VH) convertView.getTag();
                g(holder);
            }
            e(holder, position);
            return holder.itemView;
        }
    }

    public abstract static class a0 {
        public final View itemView;

        public a0(View itemView) {
            this.itemView = itemView;
        }
    }
}
