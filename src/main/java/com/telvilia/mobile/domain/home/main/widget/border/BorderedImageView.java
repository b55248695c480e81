/*
 * An ImageView that first draws normally and then strokes lines along the edges given by its
 * BorderedViewType. The border set is rebuilt from the type on every onDraw. Each Border supplies
 * colour, stroke width, edge, and a margin that shortens the line at both ends. The
 * attribute-based constructors leave the type null, so those instances draw no border until
 * setBorderedTextViewType is called.
 */
package com.telvilia.mobile.domain.home.main.widget.border;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Set;

public class BorderedImageView extends ImageView {
    /**
     * A single Paint reused for every border; its stroke style is set once in initPaint.
     */
    private Paint borderPaint = new Paint();
    private BorderedViewType borderedViewType;

    public BorderedImageView(Context context, BorderedViewType borderedViewType) {
        super(context);
        this.borderedViewType = borderedViewType;

        initPaint();
    }

    public BorderedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaint();
    }

    public BorderedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // With no type, no border is drawn and the paint's colour and width are zeroed.
        if (borderedViewType == null) {
            borderPaint.setColor(0);
            borderPaint.setStrokeWidth(0);
            return;
        }

        Set<Border> borders = borderedViewType.getBorders(getContext());
        if (borders == null) {
            return;
        }

        // Lines sit on the view's outer edges. For example, a BOTTOM border with margin 10 on a
        // 200px-wide view runs from x=10 to x=190 at y=getHeight().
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
     * Does not invalidate, so the new type appears on the next draw.
     */
    public void setBorderedTextViewType(BorderedViewType borderedViewType) {
        this.borderedViewType = borderedViewType;
    }
}
