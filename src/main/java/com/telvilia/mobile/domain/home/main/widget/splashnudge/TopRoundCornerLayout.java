/*
 * Clips this layout's whole drawing, background and children included, to a rectangle with rounded
 * top corners. The clip rectangle follows the measured size on each layout, and the path is
 * rebuilt whenever the size or the radius changes. Clipping happens in draw only when the radius
 * is positive and VersionUtils reports clip-path support.
 */
package com.telvilia.mobile.domain.home.main.widget.splashnudge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.telvilia.mobile.foundation.util.version.VersionUtils;

public class TopRoundCornerLayout extends RelativeLayout {
    private float cornerRadius;
    private RectF bounds;
    private Path clipPath;

    private void initView() {
        // Clears the skip-draw flag so that the overridden draw runs even without a background.
        setWillNotDraw(false);
        this.clipPath = new Path();
        this.bounds = new RectF();
    }

    public TopRoundCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults to 14 px until setRoundLayoutRadius changes it.
        this.cornerRadius = 14.0f;
        initView();
    }

    public TopRoundCornerLayout(Context context) {
        this(context, null);
    }

    // Rounds only the top-left and top-right corners
    private void updateClipPath() {
        this.clipPath.reset();
        this.clipPath.addRoundRect(this.bounds, new float[]{this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, 0.0f, 0.0f, 0.0f, 0.0f}, Path.Direction.CW);
    }

    /**
     * Called before layout, this builds the path from still-empty bounds. onLayout rebuilds it
     * with the real size.
     */
    public void setRoundLayoutRadius(float radius) {
        this.cornerRadius = radius;
        updateClipPath();
        postInvalidate();
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.bounds.set(0.0f, 0.0f, (float) getMeasuredWidth(), (float) getMeasuredHeight());
        updateClipPath();
    }

    public void draw(Canvas canvas) {
        // The clip is applied before super.draw, so the background and children are both clipped.
        if (this.cornerRadius > 0.0f && VersionUtils.isClipPathSupported()) {
            canvas.clipPath(this.clipPath);
        }
        super.draw(canvas);
    }
}
