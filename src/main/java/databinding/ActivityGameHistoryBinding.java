/*
 * Inflates the history layout and looks up its list and its empty-state view once, so callers use
 * fields instead of repeated lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.africanwolf.hiddenwords.R;

/**
 * The views of activity_game_history.
 */
public final class ActivityGameHistoryBinding {
    public final View root;
    public final RecyclerView historyList;
    public final View emptyView;

    private ActivityGameHistoryBinding(View root) {
        this.root = root;
        // findViewById returns null for any id the layout lacks.
        historyList = root.findViewById(R.id.history_list);
        emptyView = root.findViewById(R.id.empty_view);
    }

    public static ActivityGameHistoryBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller decides where root goes.
        return new ActivityGameHistoryBinding(inflater.inflate(R.layout.activity_game_history, null, false));
    }
}
