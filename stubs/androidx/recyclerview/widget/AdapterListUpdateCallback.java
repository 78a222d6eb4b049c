// Stand-in for androidx.recyclerview's AdapterListUpdateCallback (the AAR cannot be built here):
// hands each update on to the adapter.
package androidx.recyclerview.widget;

public final class AdapterListUpdateCallback implements ListUpdateCallback {
    private final RecyclerView.Adapter<?> adapter;

    public AdapterListUpdateCallback(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInserted(int position, int count) {
        adapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        adapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        // The payload is dropped here, while the androidx callback passes it on to
        // notifyItemRangeChanged.
        adapter.notifyItemRangeChanged(position, count);
    }
}
