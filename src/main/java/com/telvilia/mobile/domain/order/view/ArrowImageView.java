/*
 * Paints an arrowhead over the image content. onDraw lets the image draw first and then calls
 * drawArrow. drawArrow fits a centered square into the stored view width and height, optionally
 * shrinks it by the left padding, traces an up-pointing chevron in that square, and rotates the
 * canvas about the square's center by the rotation field. The stored size and padding are written
 * only by getViewAttr. The Paint is made in the constructors and can be recolored through
 * setColor.
 */
package com.telvilia.mobile.domain.order.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;

public class ArrowImageView extends AppCompatImageView {

    /**
     * Angles in degrees passed to canvas.rotate; UP is the unrotated path, and the others turn it
     * clockwise.
     */
    public static final int UP = 0;
    public static final int DOWN = 180;
    public static final int RIGHT = 90;
    public static final int LEFT = 270;

    private Paint paint;

    private float viewWidth;
    private float viewHeight;
    private float paddingLeft;
    private float rotation;

    /**
     * Distance in pixels from the tip down to the inner notch point of the chevron, which sets how
     * thin the arrow looks.
     */
    private float tipOffset = 5f;

    public ArrowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public ArrowImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Computes 2*sqrt((e/2)^2 - (e/4)^2), which equals e*sqrt(3)/2. For an edge of 40 this is
     * 2*sqrt(400-100), about 34.64, and drawArrow uses it as the full spread between the two wing
     * points.
     */
    private float calcTriangleHeight(float edgeLength) {
        return (float) (2 * (Math.sqrt(Math.pow(edgeLength / 2, 2) - Math.pow((edgeLength / 4), 2))));
    }

    private void drawArrow(Canvas canvas) {
        RectF viewRect;
        // The square's side is the smaller dimension. For example, a 100x60 view gives a 60x60
        // square, which the next line moves to (20,0).
        if (viewWidth > viewHeight) {
            viewRect = new RectF(0, 0, viewHeight, viewHeight);
        } else {
            viewRect = new RectF(0, 0, viewWidth, viewWidth);
        }

        viewRect.offsetTo((viewWidth - viewRect.width()) / 2, (viewHeight - viewRect.height()) / 2);

        // The inset is applied only when the padding leaves a positive size. For example, side 60
        // with padding 10 becomes a 40x40 square, while padding 30 or more is ignored.
        if (paddingLeft > 0 && paddingLeft * 2 < viewRect.width()) {
            viewRect.inset(paddingLeft, paddingLeft);
        }

        Path path = new Path();
        // The points run from the tip at top center, to the right wing three quarters down, to the
        // notch tipOffset below the tip, to the left wing. A filled path closes back to the tip on
        // its own.
        path.moveTo(viewRect.left + viewRect.width() / 2, viewRect.top);
        path.lineTo(viewRect.left + viewRect.width() / 2 + calcTriangleHeight(viewRect.width()) / 2, viewRect.top + viewRect.width() * 3 / 4);
        path.lineTo(viewRect.left + viewRect.width() / 2, viewRect.top + tipOffset);
        path.lineTo(viewRect.left + viewRect.width() / 2 - calcTriangleHeight(viewRect.width()) / 2, viewRect.top + viewRect.width() * 3 / 4);

        // save and restore keep the rotation from affecting anything drawn after the arrow.
        canvas.save();
        canvas.rotate(rotation, viewRect.left + viewRect.width() / 2, viewRect.top + viewRect.height() / 2);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(100 * 6);
    }

    private void getViewAttr() {
        viewWidth = getWidth();
        viewHeight = getHeight();

        paddingLeft = getPaddingLeft();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawArrow(canvas);
    }

    /**
     * A string that is not a hex color is ignored. This method does not invalidate the view, so a
     * new color shows only on the next redraw.
     */
    public void setColor(String hexColorCode) {
        if (CheckoutUtils.isHexColor(hexColorCode)) {
            if (paint != null) {
                paint.setColor(WidgetUtil.parseColor(hexColorCode));
            }
        }
    }
}
