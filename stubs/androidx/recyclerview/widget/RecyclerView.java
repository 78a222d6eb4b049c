// Stand-in for androidx.recyclerview's RecyclerView (the AAR cannot be built here): a vertical
// list that binds a view holder for every item, and binds them all again after the adapter tells
// of a change, once the current main-thread work is done.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private Adapter<?> adapter;
    private final Runnable rebind = this::rebind;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        // A null adapter throws here, while androidx accepts null to detach the adapter.
        adapter.recyclerView = this;
        rebind();
    }

    void scheduleRebind() {
        removeCallbacks(rebind);
        post(rebind);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void rebind() {
        removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Every rebind makes a fresh holder for each item with view type 0, while androidx
            // recycles holders and asks getItemViewType.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            ((Adapter) adapter).onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        private void changed() {
            if (recyclerView != null) {
                recyclerView.scheduleRebind();
            }
        }

        public final void notifyItemRangeInserted(int position, int count) {
            changed();
        }

        public final void notifyItemRangeRemoved(int position, int count) {
            changed();
        }

        public final void notifyItemRangeChanged(int position, int count) {
            changed();
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            changed();
        }
    }
}
