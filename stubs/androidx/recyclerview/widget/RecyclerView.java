// Stand-in for androidx's RecyclerView, handed on to the platform GridView (one column, or
// android:numColumns="3" for a grid). Rows come from the Adapter's view holders, and the added
// scroll listeners hear whenever the rows shown change.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends GridView {

    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final LayoutManager layoutManager = new LinearLayoutManager(this);
    private int lastFirstVisible;
    private int lastVisibleCount;
    private Adapter<?> pendingAdapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                    listener.onScrollStateChanged(RecyclerView.this, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // as the real widget: heard only when the rows shown change, not on every layout
                if (firstVisibleItem == lastFirstVisible && visibleItemCount == lastVisibleCount) {
                    return;
                }
                lastVisibleCount = visibleItemCount;
                // dy counts the rows the first visible position moved, for example 3 when row 2
                // becomes row 5, not pixels as in androidx, and dx is always 0.
                int dy = firstVisibleItem - lastFirstVisible;
                lastFirstVisible = firstVisibleItem;
                for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                    listener.onScrolled(RecyclerView.this, 0, dy);
                }
            }
        });
    }

    public void setAdapter(Adapter<?> adapter) {
        // As in the real widget, a list that is not laid out (GONE) does not read the adapter yet.
        if (getVisibility() == GONE) {
            pendingAdapter = adapter;
            return;
        }
        super.setAdapter(adapter == null ? null : adapter.rows);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility != GONE && pendingAdapter != null) {
            Adapter<?> adapter = pendingAdapter;
            pendingAdapter = null;
            super.setAdapter(adapter.rows);
        }
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public abstract static class LayoutManager {
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        /** The platform adapter the list reads; each row's view keeps its holder as its tag. */
        final BaseAdapter rows = new BaseAdapter() {
            @Override
            public int getCount() {
                return getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            @SuppressWarnings("unchecked")
            public View getView(int position, View convertView, ViewGroup parent) {
                int viewType = Adapter.this.getItemViewType(position);
                VH holder = convertView == null ? null : (VH) convertView.getTag();
                if (holder == null || holder.viewType != viewType) {
                    holder = onCreateViewHolder(parent, viewType);
                    holder.viewType = viewType;
                    holder.itemView.setTag(holder);
                }
                holder.position = position;
                onBindViewHolder(holder, position);
                return holder.itemView;
            }
        };

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public void notifyDataSetChanged() {
            rows.notifyDataSetChanged();
        }

        public void notifyItemInserted(int position) {
            // Rebinds every row with no item animation, unlike androidx, which updates only the
            // inserted position.
            notifyDataSetChanged();
        }

        public void notifyItemRemoved(int position) {
            // Likewise rebinds every row, not just one.
            notifyDataSetChanged();
        }
    }
}
