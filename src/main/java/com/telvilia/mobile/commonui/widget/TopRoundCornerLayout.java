/*
 * Clips its own drawing to a rectangle with rounded top corners and square bottom corners. The
 * clip path is rebuilt from the measured size on each layout and whenever the radius changes. draw
 * applies the clip before anything is painted, children included.
 */
package com.telvilia.mobile.commonui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TopRoundCornerLayout extends RelativeLayout implements TopRoundCornerView {

    private Path clipPath;
    private RectF bounds;
    /**
     * In pixels as passed to addRoundRect; the default 14 is not converted from dp.
     */
    private float roundRadius = 14f;

    public TopRoundCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Clears the no-draw flag so this layout's draw() runs, and the clip applies, even without
        // a background.
        setWillNotDraw(false);
        clipPath = new Path();
        bounds = new RectF();
    }

    private void updateClipPath() {
        float topRadius = roundRadius;
        float bottomRadius = 0f;
        // The eight values are x and y radii for each corner, clockwise from top-left, so only the
        // first four round the top corners.
        float[] radii = new float[]{
                topRadius, topRadius,
                topRadius, topRadius,
                bottomRadius, bottomRadius,
                bottomRadius, bottomRadius
        };

        clipPath.reset();
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Uses the view's own coordinates from origin 0,0, not its position l,t in the parent.
        bounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        updateClipPath();
    }

    @Override
    public void draw(Canvas canvas) {
        // A radius of zero or less skips clipping entirely.
        if (roundRadius > 0) {
            canvas.clipPath(clipPath);
        }
        super.draw(canvas);
    }

    @Override
    public void setRoundLayoutRadius(float radius) {
        this.roundRadius = radius;
        // Rebuilds with the current bounds, which stay empty before the first layout;
        // postInvalidate may be called from any thread.
        updateClipPath();
        postInvalidate();
    }
    
}
