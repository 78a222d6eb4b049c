// Stand-in for androidx.recyclerview's DiffUtil (the AAR cannot be built here): the updates that
// turn the old list into the new one, from a longest common subsequence of same items.
package androidx.recyclerview.widget;

public final class DiffUtil {
    private DiffUtil() {
    }

    public abstract static class Callback {
        public abstract int getOldListSize();

        public abstract int getNewListSize();

        public abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

        public abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);
    }

    /**
     * This stub never reports onMoved, so a moved item comes out as a removal plus an insertion;
     * androidx detects moves by default.
     */
    public static DiffResult calculateDiff(Callback callback) {
        return new DiffResult(callback);
    }

    public static final class DiffResult {
        private final Callback callback;
        private final int[][] common;

        DiffResult(Callback callback) {
            this.callback = callback;
            int n = callback.getOldListSize();
            int m = callback.getNewListSize();
            common = new int[n + 1][m + 1];
            for (int i = 1; i <= n; i++) {
                for (int j = 1; j <= m; j++) {
                    common[i][j] = callback.areItemsTheSame(i - 1, j - 1)
                            ? common[i - 1][j - 1] + 1 : Math.max(common[i - 1][j], common[i][j - 1]);
                }
            }
        }

        /**
         * Updates are given from the lists' ends backwards, so each position is one of the list
         * as it stands at that update.
         */
        public void dispatchUpdatesTo(ListUpdateCallback updateCallback) {
            int i = callback.getOldListSize();
            int j = callback.getNewListSize();
            while (i > 0 || j > 0) {
                if (i > 0 && j > 0 && callback.areItemsTheSame(i - 1, j - 1) && common[i][j] == common[i - 1][j - 1] + 1) {
                    if (!callback.areContentsTheSame(i - 1, j - 1)) {
                        // The update is always one item with a null payload here, while androidx
                        // batches adjacent updates and asks for a change payload.
                        updateCallback.onChanged(i - 1, 1, null);
                    }
                    i--;
                    j--;
                } else if (j > 0 && (i == 0 || common[i][j - 1] >= common[i - 1][j])) {
                    updateCallback.onInserted(i, 1);
                    j--;
                } else {
                    updateCallback.onRemoved(i - 1, 1);
                    i--;
                }
            }
        }
    }
}
