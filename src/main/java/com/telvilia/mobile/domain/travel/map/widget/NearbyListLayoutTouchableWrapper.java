/*
 * Turns touches on a FrameLayout into vertical drag callbacks. A GestureDetectorCompat reports
 * down and scroll events, and onTouchEvent handles ACTION_UP itself, because the listener has no
 * callback for it. The down position is stored in lastTouchY, and the move and up callbacks
 * receive the offset from that point plus the raw screen Y. With no TouchAction set, every handler
 * returns false.
 */
package com.telvilia.mobile.domain.travel.map.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.view.GestureDetectorCompat;

public class NearbyListLayoutTouchableWrapper extends FrameLayout {

    public interface TouchAction {
        boolean onActionDown(int y, int rawY);

        boolean onActionMove(int y, int rawY);

        boolean onActionUp(int y, int rawY);
    }

    private GestureDetectorCompat gestureDetector;
    /**
     * Local Y of the last down event; move and up offsets are measured from it.
     */
    private float lastTouchY;
    private TouchAction touchAction;

    public NearbyListLayoutTouchableWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpGestureDetector(context);
    }

    public NearbyListLayoutTouchableWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpGestureDetector(context);
    }

    private void setUpGestureDetector(Context context) {
        gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(final MotionEvent e) {
                return handleTouchDown(e);
            }

            @Override
            public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
                return handleTouchMove(e2);
            }
        });
    }

    private boolean handleTouchDown(MotionEvent event) {
        lastTouchY = event.getY();
        // Coordinates are cut to int; the down callback gets the absolute local Y, not an offset.
        return touchAction != null && touchAction.onActionDown((int) lastTouchY, (int) event.getRawY());
    }

    private boolean handleTouchMove(MotionEvent event) {
        // Example: down at y=100 and current y=140 give onActionMove(40, rawY), and moving upward
        // gives a negative value.
        return touchAction != null && touchAction.onActionMove((int) (event.getY() - lastTouchY), (int) event.getRawY());
    }

    private boolean handleTouchUp(MotionEvent event) {
        return touchAction != null && touchAction.onActionUp((int) (event.getY() - lastTouchY), (int) event.getRawY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The up event goes to the TouchAction before the detector sees it, and its return value
        // is ignored.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            handleTouchUp(event);
        }
        // If onDown returns false, the detector returns false for ACTION_DOWN, and Android then
        // sends this view no more events of that gesture.
        return this.gestureDetector.onTouchEvent(event);
    }

    public void setTouchAction(TouchAction touchAction) {
        this.touchAction = touchAction;
    }
}
