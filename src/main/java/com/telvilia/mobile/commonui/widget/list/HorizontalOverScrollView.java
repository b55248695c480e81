/*
 * Horizontal scroll view that, when enabled with a positive max distance, lets content over-scroll
 * past the right end and shrinks that allowance over a short decelerating window once touch ends.
 * All custom logic sits in the overScrollBy override: it blocks left-edge over-scroll, computes
 * the shrinking limit, reports the current over-scroll to an optional listener, then delegates to
 * the framework with adjusted values.
 */
package com.telvilia.mobile.commonui.widget.list;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.HorizontalScrollView;

public class HorizontalOverScrollView extends HorizontalScrollView {
    /**
     * Length in ms of the window over which the allowance decays to zero after the last
     * touch-driven call.
     */
    private final int overScrollDuration = 120;

    private int maxOverScrollDistance;

    private TimeInterpolator interpolator;
    private long overScrollStartTime;
    private OverScrollListener overScrollListener;

    public boolean overScrollEnabled;

    public void setOverScrollListener(OverScrollListener overScrollListener) {
        this.overScrollListener = overScrollListener;
    }

    public HorizontalOverScrollView(Context context) {
        super(context);
        initInterpolator();
    }

    public HorizontalOverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInterpolator();
    }

    public HorizontalOverScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInterpolator();
    }

    public void setMaxOverScrollDistance(int distance) {
        maxOverScrollDistance = distance;
    }

    private void initInterpolator() {
        interpolator = new DecelerateInterpolator();
    }

    public void setOverScrollEnabled(boolean value) {
        overScrollEnabled = value;
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        if (overScrollEnabled && maxOverScrollDistance > 0) {
            int newScrollX = scrollX + deltaX;
            // Cancels any move past the left edge for this call, so only the right end can
            // over-scroll on this path.
            if (newScrollX < 0) {
                deltaX = 0;
                scrollX = 0;
            }

            int newMaxOverScrollDistance = maxOverScrollDistance;
            // During touch the full distance is allowed and the timestamp is refreshed on each
            // event, so the decay clock starts from the last touch-driven call.
            if (isTouchEvent) {
                overScrollStartTime = AnimationUtils.currentAnimationTimeMillis();
            } else {
                // Example: 60 ms after that call elapsed is 0.5; capping at 1 makes the limit
                // reach 0 from 120 ms on.
                float elapsedTime = (AnimationUtils.currentAnimationTimeMillis() - overScrollStartTime) / (float) overScrollDuration;
                elapsedTime = elapsedTime > 1f ? 1f : elapsedTime;

                float t = interpolator.getInterpolation(elapsedTime);
                t = t > 1f ? 1f : t;

                // At elapsed 0.5 the DecelerateInterpolator gives t = 1 - 0.5² = 0.75, so a 200 px
                // max leaves 200 - 150 = 50 px.
                newMaxOverScrollDistance = (int) (maxOverScrollDistance - (maxOverScrollDistance * t));
                newMaxOverScrollDistance = newMaxOverScrollDistance < 0 ? 0 : newMaxOverScrollDistance;

                // At or past the right end with 2% of the max or less left (4 px for 200 px), the
                // allowance becomes zero and the framework then clamps the result to scrollRangeX.
                if (scrollX >= scrollRangeX && newMaxOverScrollDistance <= maxOverScrollDistance / 50) { // 2% 내부 구간에서는 overscroll을 막는다.
                    deltaX = scrollX - scrollRangeX;
                    scrollX = scrollRangeX;
                    newMaxOverScrollDistance = 0;
                }
            }

            if (overScrollListener != null) {
                // Reports the distance beyond the right end, negative while inside the range,
                // together with the full max rather than the decayed one.
                overScrollListener.onOverScrolled(scrollX - scrollRangeX, maxOverScrollDistance, isTouchEvent);
            }

            return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, newMaxOverScrollDistance, maxOverScrollY, isTouchEvent);
        }
        // Disabled or zero max: plain framework behaviour with the caller's limits.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    public interface OverScrollListener {
        void onOverScrolled(int overScrollX, int maxOverScrollX, boolean isTouchEvent);
    }
}
