/*
 * A text view that draws the same edge lines as BorderedImageView after its text, but keeps the
 * border set in cachedBorders instead of rebuilding it each frame. The set is built from the type
 * on the first draw that finds it null and is reused afterwards. setTextViewBorders can supply or
 * clear that set directly.
 */
package com.telvilia.mobile.domain.home.main.widget.border;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;

import java.util.Set;

public class BorderedTextView extends CoupangTextView {
    private Paint borderPaint = new Paint();
    private BorderedViewType borderedViewType;

    /** Nullable */
    Set<Border> cachedBorders = null;

    public BorderedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaint();
    }

    public BorderedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaint();
    }

    private void initPaint() {
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public BorderedViewType getBorderedViewType() {
        return borderedViewType;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null type draws nothing, even when cachedBorders is set.
        if (borderedViewType == null) {
            borderPaint.setColor(0);
            borderPaint.setStrokeWidth(0);
            return;
        }

        // Built once from the type, then reused on later draws.
        if (cachedBorders == null) {
            cachedBorders = borderedViewType.getBorders(getContext());
        }

        Set<Border> borders = cachedBorders;
        if (borders == null) {
            return;
        }

        for (Border border : borders) {
            borderPaint.setColor(border.getColor());
            borderPaint.setStrokeWidth(border.getStrokeWidth());

            if (border.getBorderLine() == BorderLine.TOP) {
                canvas.drawLine(border.getMargin(), 0, getWidth() - border.getMargin(), 0, borderPaint);
            }
            else if (border.getBorderLine() == BorderLine.BOTTOM) {
                canvas.drawLine(border.getMargin(), getHeight(), getWidth() - border.getMargin(), getHeight(), borderPaint);
            }
            else if (border.getBorderLine() == BorderLine.RIGHT) {
                canvas.drawLine(getWidth(), border.getMargin(), getWidth(), getHeight() - border.getMargin(), borderPaint);
            }
            else if (border.getBorderLine() == BorderLine.LEFT) {
                canvas.drawLine(0, border.getMargin(), 0, getHeight() - border.getMargin(), borderPaint);
            }
        }
    }

    /**
     * Leaves cachedBorders as it is, so an existing set keeps being drawn.
     */
    public void setBorderedViewType(BorderedViewType borderedViewType) {
        this.borderedViewType = borderedViewType;
    }

    /**
     * Replaces the type-derived set; passing null makes the next draw rebuild it from the type.
     */
    public void setTextViewBorders(Set<Border> borders) {
        this.cachedBorders = borders;
    }
}
