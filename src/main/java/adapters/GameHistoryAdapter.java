/*
 * Binds GameHistoryItem rows from the public items list and reports a row tap or a delete tap to
 * the listener. The adapter never changes items itself. Whoever replaces the list fills
 * diffCallback's oldList and newList, so DiffUtil can work out what changed.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.HistoryItemActions;

import co.africanwolf.hiddenwords.R;

import model.GameHistoryItem;

import util.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the game history: a tap opens the game, its delete button deletes it.
 */
public final class GameHistoryAdapter extends RecyclerView.Adapter<GameHistoryAdapter.Holder> {
    /**
     * Read by position in onBindViewHolder. A change to this list shows up only after the adapter
     * is notified.
     */
    public final List<GameHistoryItem> items = new ArrayList<>();
    public final DiffCallback diffCallback = new DiffCallback();
    private final HistoryItemActions.Listener listener;

    public GameHistoryAdapter(HistoryItemActions.Listener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_history, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GameHistoryItem item = items.get(position);
        // The title is round_number filled with the item's id.
        holder.title.setText(holder.itemView.getContext().getString(R.string.round_number, item.id));
        // history_info arguments go in this order: found words, total words, rows, columns, then
        // the duration formatted by TimeFormatter.
        holder.info.setText(holder.itemView.getContext().getString(R.string.history_info,
                item.foundCount, item.wordCount, item.rows, item.cols, TimeFormatter.formatTime(item.duration)));
        // Listeners are set again on every bind, so a recycled row reports the item it now shows
        // and not the one it showed before.
        holder.itemView.setOnClickListener(view -> listener.onGameClicked(item));
        holder.delete.setOnClickListener(view -> listener.onDeleteClicked(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the row's three views, looked up once per inflated row instead of on every bind.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView info;
        final View delete;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            info = itemView.findViewById(R.id.info);
            delete = itemView.findViewById(R.id.delete);
        }
    }

    /**
     * Compares oldList with newList: the same game by id, the same content by equals.
     */
    public static final class DiffCallback extends DiffUtil.Callback {
        /**
         * Raw lists. areItemsTheSame casts their elements to GameHistoryItem, so anything else in
         * them throws ClassCastException.
         */
        public List oldList = new ArrayList<>();
        public List newList = new ArrayList<>();

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Rows with the same id count as one game, so DiffUtil can move or update that row
            // rather than remove it and insert it again.
            return ((GameHistoryItem) oldList.get(oldItemPosition)).id == ((GameHistoryItem) newList.get(newItemPosition)).id;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }
    }
}
