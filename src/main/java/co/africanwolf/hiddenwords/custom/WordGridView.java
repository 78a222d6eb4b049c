/*
 * Keeps every selection the player has made in a stack and draws each one as a translucent thick
 * line from start centre to end centre. A touch down pushes a new selection, moves stretch its end
 * cell, and lifting the finger hands it to the listener. All of this needs gridMetrics. Without
 * it, touches are refused and nothing is drawn.
 */
package co.africanwolf.hiddenwords.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import geometry.GridPoint;

import metrics.GridMetrics;

import util.RandomUtil;

import java.util.Stack;

/**
 * Draws the board's selections as lines over the letters, and makes a new one from each drag: the
 * drag's last selection is handed to the listener when the finger is lifted.
 */
public class WordGridView extends View {

    public interface OnSelectionListener {
        void onSelectionEnd(Selection selection);
    }

    /**
     * Cells hold (row, column); points hold the cells' centres as (x, y).
     */
    public static final class Selection {
        public final GridPoint startCell = new GridPoint();
        public final GridPoint endCell = new GridPoint();
        public final GridPoint startPoint = new GridPoint();
        public final GridPoint endPoint = new GridPoint();
        public int color;
    }

    /**
     * Every new selection takes one of these colours.
     */
    private static final int[] COLORS = {0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA, 0xFF00897B};

    /**
     * Every drag pushes a selection, even one that matches no word, and nothing here removes any.
     * They are drawn in push order.
     */
    public final Stack<Selection> selections = new Stack<>();
    /**
     * Set by LetterBoard once it has a model and a size. It is null before that.
     */
    public GridMetrics gridMetrics;
    public OnSelectionListener listener;
    /**
     * When false, touches are not consumed.
     */
    private boolean interactive = true;
    /**
     * The drag in progress. It is null between drags.
     */
    private Selection current;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WordGridView(Context context) {
        super(context);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    /**
     * In cells, first is the row and second the column. In points, first is x and second is y.
     * gridMetrics must be non-null.
     */
    public void placePoints(Selection selection) {
        selection.startPoint.first = gridMetrics.columnCenter(selection.startCell.second);
        selection.startPoint.second = gridMetrics.rowCenter(selection.startCell.first);
        selection.endPoint.first = gridMetrics.columnCenter(selection.endCell.second);
        selection.endPoint.second = gridMetrics.rowCenter(selection.endCell.first);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed, so views below can take it.
        if (!interactive || gridMetrics == null) {
            return false;
        }
        // The cell under the finger is worked out again for every action.
        int row = gridMetrics.rowAt(event.getY());
        int col = gridMetrics.columnAt(event.getX());
        switch (event.getActionMasked()) {
            // Falls through so the end cell starts equal to the start cell. A tap gives a one-cell
            // selection.
            case MotionEvent.ACTION_DOWN:
                current = new Selection();
                current.color = COLORS[RandomUtil.nextInt() % COLORS.length];
                current.startCell.first = row;
                current.startCell.second = col;
                selections.push(current);
                // fall through: the drag starts where it ends
            case MotionEvent.ACTION_MOVE:
                // A move with no drag in progress, such as one arriving after an up, is ignored.
                if (current != null) {
                    current.endCell.first = row;
                    current.endCell.second = col;
                    placePoints(current);
                    invalidate();
                }
                return true;
            // The selection stays in the stack and keeps being drawn. Only the current drag is
            // cleared.
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    Selection selection = current;
                    current = null;
                    if (listener != null) {
                        listener.onSelectionEnd(selection);
                    }
                }
                return true;
            default:
                // Other actions are consumed but do nothing.
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (gridMetrics == null) {
            return;
        }
        // The stroke is 70% of the cell height. Its round cap makes a one-cell selection show as a
        // dot.
        paint.setStrokeWidth(gridMetrics.cellHeight() * 0.7f);
        for (Selection selection : selections) {
            paint.setColor(selection.color);
            // setColor also sets alpha, so alpha is applied afterwards to keep lines half
            // transparent over the letters.
            paint.setAlpha(128);
            canvas.drawLine(selection.startPoint.first, selection.startPoint.second,
                    selection.endPoint.first, selection.endPoint.second, paint);
        }
    }
}
