/*
 * Custom view that fills a downward-pointing triangle in a settable color, which defaults to red.
 * Both top corners of the triangle are the view's top-left and top-right, and its tip is the
 * view's center. onSizeChanged stores the view size in bounds, and each onDraw builds the triangle
 * from those bounds.
 */
package com.telvilia.mobile.domain.travel.legacy.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

public class TriangleView extends View {
    /**
     * ARGB color copied into the paint at the start of every draw, so setColor takes effect on the
     * next draw pass.
     */
    private int color = Color.RED;
    private Paint paint;
    private Rect bounds;
    private Path path;

    public TriangleView(@NonNull Context context, @NonNull AttributeSet attrs) {
        // Delegates with defStyleAttr 0 so that the draw objects are created in the three-argument
        // constructor only.
        this(context, attrs, 0);
    }

    private void initDrawObjects() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        bounds = new Rect();
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(color);
        // start over so earlier triangles do not pile up in the path
        path.reset();
        // Example: for a 100x60 view the path runs (0,0) to (50,30) to (100,0), and the fill
        // closes the shape back to the start.
        path.moveTo(bounds.left, 0);
        path.lineTo(bounds.centerX(), bounds.centerY());
        path.lineTo(bounds.right, 0);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The rect is anchored at the origin, so left is 0, right is the width and centerY is half
        // the height, as the path in onDraw assumes.
        bounds.set(0, 0, w, h);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public TriangleView(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This must run before any size change or draw, because onSizeChanged and onDraw
        // dereference bounds, paint and path.
        initDrawObjects();
    }
}
