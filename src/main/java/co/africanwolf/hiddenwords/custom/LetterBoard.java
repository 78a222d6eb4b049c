/*
 * Draws the letter grid from a LetterGridModel and keeps a WordGridView on top for the selection
 * lines. Metrics are computed again whenever the model changes or the size changes, and only once
 * both a model and a nonzero size exist. Until then gridMetrics stays null and neither view draws.
 */
package co.africanwolf.hiddenwords.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import gridview.LetterGridModel;

import metrics.GridMetrics;

/**
 * The letter grid, with the WordGridView of its selections on top.
 */
public class LetterBoard extends FrameLayout {
    public final WordGridView wordGridView;
    private LetterGridModel dataAdapter;
    private final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default, so without this call the letters would never be
        // drawn.
        setWillNotDraw(false);
        letterPaint.setColor(Color.BLACK);
        letterPaint.setTextAlign(Paint.Align.CENTER);
        wordGridView = new WordGridView(context);
        // As a child, the grid view draws after this view's onDraw, so its lines lie over the
        // letters.
        addView(wordGridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WordGridView getStreakView() {
        return wordGridView;
    }

    public void setDataAdapter(LetterGridModel adapter) {
        dataAdapter = adapter;
        // Any change in the model resizes the cells and redraws, for example a new round with
        // other dimensions.
        adapter.addObserver((observable, arg) -> {
            updateMetrics();
            invalidate();
        });
        updateMetrics();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        updateMetrics();
    }

    private void updateMetrics() {
        // Before layout the width and height are 0, and metrics built from them would be useless.
        if (dataAdapter != null && getWidth() > 0 && getHeight() > 0) {
            // A new GridMetrics object replaces the old one. WordGridView and
            // SelectionPointsUpdater read it from the field.
            wordGridView.gridMetrics = new GridMetrics(dataAdapter.getRowCount(), dataAdapter.getColCount(), getWidth(), getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        GridMetrics metrics = wordGridView.gridMetrics;
        if (metrics == null) {
            return;
        }
        // Letters are 60% of the cell height. For a 50 px cell the text is 30 px.
        letterPaint.setTextSize(metrics.cellHeight() * 0.6f);
        // ascent is negative and descent is positive, so this is the baseline's offset from the
        // text's middle. For ascent -28 and descent 8 it is -10, and the baseline falls 10 px
        // below the cell centre.
        float baseline = (letterPaint.descent() + letterPaint.ascent()) / 2;
        // dataAdapter is non-null here, because metrics are only ever set together with a model.
        for (int row = 0; row < dataAdapter.getRowCount(); row++) {
            for (int col = 0; col < dataAdapter.getColCount(); col++) {
                canvas.drawText(String.valueOf(dataAdapter.getLetter(row, col)),
                        metrics.columnCenter(col), metrics.rowCenter(row) - baseline, letterPaint);
            }
        }
    }
}
