/*
 * Clips a RelativeLayout, background and children alike, to a rounded rectangle. onLayout sizes
 * the rectangle to the measured bounds and rebuilds the path. draw clips the canvas to that path
 * before normal drawing runs. setRoundLayoutRadius rebuilds the path with a new radius and
 * schedules a redraw.
 */
package com.telvilia.mobile.commonui.widget.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundCornerLayout extends RelativeLayout {
    /**
     * background Rect
     */
    private RectF rect;
    private Path path;

    /**
     * radius
     */
    private float radius = 14;

    public RoundCornerLayout(final Context ctx, final AttributeSet attrs) {
        super(ctx, attrs);
        init();
    }

    private void init() {
        // Clears the skip-draw flag so the framework calls the overridden draw and applies the
        // clip.
        setWillNotDraw(false);
        path = new Path();
        rect = new RectF();
    }

    private void updatePath() {
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }

    @Override
    public void draw(final Canvas canvas) {
        if (radius > 0) {
            // The clip comes before super.draw so both the background and the children stay inside
            // the path; the path is only filled once onLayout has run.
            canvas.clipPath(path);
        }

        super.draw(canvas);
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        super.onLayout(changed, l, t, r, b);

        // Local coordinates start at 0,0 because the canvas handed to draw is already translated
        // to this view.
        rect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());

        updatePath();
    }

    /**
     * 동적으로 반경 조절하기
     */
    public void setRoundLayoutRadius(final float radius) {
        this.radius = radius;

        // Reuses the last laid-out rectangle, so a radius change before the first layout has no
        // visible effect until onLayout runs.
        updatePath();
        postInvalidate();
    }

}
