/*
 * Clips a RelativeLayout's whole drawing, children included, to a rectangle whose top two corners
 * are rounded. onLayout sizes the bounds to the measured size and rebuilds the path.
 * setRoundLayoutRadius rebuilds it for a new radius and schedules a redraw. draw applies the clip
 * before normal drawing, and the radius starts at 14 canvas pixels.
 */
package com.telvilia.mobile.domain.home.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.telvilia.mobile.foundation.util.version.VersionUtils;

public class TopRoundCornerLayout extends RelativeLayout implements TopRoundCornerView {

    private float cornerRadius = 14f;
    private Path cornerPath;
    private RectF cornerBounds;

    public TopRoundCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        // ViewGroups are marked as not drawing by default, which can make the framework skip
        // draw() and call only dispatchDraw; clearing the flag keeps the clip in draw() in effect.
        this.setWillNotDraw(false);
        cornerPath = new Path();
        cornerBounds = new RectF();
    }

    // Only the top-left and top-right corners are rounded
    private void updateCornerPath() {
        // Path.addRoundRect reads x,y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so a radius of 14 gives 14 by 14 arcs on top and square corners at the
        // bottom.
        float[] radii = {
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                0, 0, 0, 0
        };
        // Resetting first makes each rebuild replace the old shape instead of adding a second
        // rectangle to the path.
        cornerPath.reset();
        cornerPath.addRoundRect(cornerBounds, radii, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // A radius of 0 or less, or a version check that returns false, draws with no clip at all.
        if (cornerRadius > 0 && VersionUtils.isClipPathSupported()) {
            canvas.clipPath(cornerPath);
        }
        super.draw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Bounds use local coordinates from 0,0 to match the canvas passed to draw.
        cornerBounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        updateCornerPath();
    }

    @Override
    public void setRoundLayoutRadius(float radius) {
        this.cornerRadius = radius;
        // If this is called before the first layout, the path is built from empty bounds; onLayout
        // rebuilds it later with the real size.
        updateCornerPath();
        postInvalidate();
    }
}
