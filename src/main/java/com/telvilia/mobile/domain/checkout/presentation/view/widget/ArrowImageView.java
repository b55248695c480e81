/*
 * Draws a filled arrowhead on top of the image view's normal content. The arrow sits inside a
 * centred square whose side is the smaller of the width and height fields, inset by the left
 * padding when there is room. It is rotated by the rotation field about that square's centre. The
 * base width comes from calcTriangleWidth, and setColor swaps the paint colour used on the next
 * draw.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;

public class ArrowImageView extends AppCompatImageView {
    /**
     * Angles in degrees, passed to Canvas.rotate, which turns clockwise.
     */
    public static final int UP = 0;
    public static final int RIGHT = 90;
    public static final int DOWN = 180;
    public static final int LEFT = 270;
    private float width;
    private float height;
    private float paddingLeft;
    private Paint paint;
    private float rotation;
    /**
     * Distance in pixels from the tip down to the inner notch point of the arrowhead.
     */
    private float stemLength = 5;


    public ArrowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public ArrowImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        // Stroke width only matters for stroked styles; the paint keeps Paint's default FILL
        // style, so the path is filled.
        paint.setStrokeWidth(600);
    }

    /**
     * Copies the current layout size and left padding into the fields that drawArrow reads.
     */
    private void getViewAttr() {
        width = getWidth();
        height = getHeight();
        paddingLeft = getPaddingLeft();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so the arrow overlays it.
        super.onDraw(canvas);
        drawArrow(canvas);
    }

    private void drawArrow(Canvas canvas) {
        // Square side is the smaller dimension; for a 100x60 view, size is 60 and the square is
        // moved to (20,0).
        float size = width > height ? height : width;
        RectF arrowRect = new RectF(0, 0, size, size);
        arrowRect.offsetTo((width - size) / 2
                , (height - size) / 2);

        // The inset is applied only when it leaves a positive square; size 60 with padding 10
        // becomes a 40x40 rect at (30,10).
        if (paddingLeft > 0 && paddingLeft * 2 < size) {
            arrowRect.inset(paddingLeft, paddingLeft);
        }

        // Vertices run from the tip at top-centre, to the right base corner at three-quarters
        // depth, up to the notch stemLength below the tip, then to the left base corner; filling
        // closes the shape back to the tip.
        Path path = new Path();
        path.moveTo(
                arrowRect.left + arrowRect.width() / 2,
                arrowRect.top
        );
        path.lineTo(
                arrowRect.left + arrowRect.width() / 2 + calcTriangleWidth(arrowRect.width()) / 2,
                arrowRect.top + arrowRect.width() * 3 / 4
        );
        path.lineTo(
                arrowRect.left + arrowRect.width() / 2,
                arrowRect.top + stemLength
        );
        path.lineTo(
                arrowRect.left + arrowRect.width() / 2 - calcTriangleWidth(arrowRect.width()) / 2,
                arrowRect.top + arrowRect.width() * 3 / 4
        );

        // Save and restore keep the rotation from affecting anything drawn later on this canvas.
        canvas.save();
        canvas.rotate(rotation
                , arrowRect.left + arrowRect.width() / 2
                , arrowRect.top + arrowRect.height() / 2);
        canvas.drawPath(
                path,
                paint
        );
        canvas.restore();
    }

    /**
     * 삼각형 아래의 너비를 구함
     */
    private float calcTriangleWidth(float length) {
        // Evaluates to length·√3/2; for length 40 that is 2·√(400−100) ≈ 34.64.
        return (float) (2 * Math.sqrt(Math.pow(length / 2, 2) - Math.pow(length / 4, 2)));
    }

    public void setColor(String color) {
        // The colour changes only when CheckoutUtils.g accepts the string; there is no invalidate
        // here, so it shows on the next draw.
        if (CheckoutUtils.g(color)) {
            if (paint != null) {
                paint.setColor(WidgetUtil.H(color));
            }
        }
    }
}
