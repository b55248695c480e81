/*
 * Turns touch gestures on a RangeSlider into thumb movement. On ACTION_DOWN, thumbAt picks the
 * thumb whose centre lies within the thumb radius of the finger. Each later move converts the
 * pointer's x into a 0..1 ratio and writes it into the slider's shared viewInfo, which clamps it
 * and redraws. Move and release events report the snapped min and max values back through the
 * slider. A release also reports them to an optional touch-up listener. The handler keeps
 * pressedThumb and dragging between events, so the events of one gesture must arrive in order.
 */
package com.telvilia.mobile.design.seekbar;

import android.view.MotionEvent;
import android.view.View;

@SuppressWarnings("PMD")
class RangeSliderTouchHandler implements View.OnTouchListener {
    private final RangeSlider slider;
    private final int sliderIndex;

    /**
     * Id of the pointer that started the gesture, looked up again in every event because pointer
     * indexes can shift.
     */
    private int activePointerId;
    private float touchX;
    /**
     * True from a DOWN that hit a thumb until the following UP or CANCEL; UP and CANCEL without it
     * are left unconsumed.
     */
    private boolean dragging;

    OnThumbTouchUpEventListener touchUpListener;
    /**
     * The thumb grabbed at ACTION_DOWN, or null when the touch missed both thumbs.
     */
    RangeSlider.Thumb pressedThumb;

    RangeSliderTouchHandler(RangeSlider slider, int sliderIndex) {
        this.sliderIndex = sliderIndex;
        this.slider = slider;
    }

    /**
     * Tests each enabled thumb with isNearRatio against its current ratio; when the x is in
     * neither thumb's radius it returns null.
     */
    private RangeSlider.Thumb thumbAt(float x) {
        double minRatio = slider.viewInfo.minRatio;
        double maxRatio = slider.viewInfo.maxRatio;

        boolean minThumb = slider.viewInfo.minEnabled && slider.viewInfo.isNearRatio(x, minRatio);
        boolean maxThumb = slider.viewInfo.maxEnabled && slider.viewInfo.isNearRatio(x, maxRatio);
        if (minThumb && maxThumb) {
            return (x / slider.getWidth()) > 0.5f ? RangeSlider.Thumb.MIN : RangeSlider.Thumb.MAX;
        } else if (minThumb) {
            return RangeSlider.Thumb.MIN;
        } else if (maxThumb) {
            return RangeSlider.Thumb.MAX;
        }

        return null;
    }

    /**
     * Stops a scrolling parent from taking over the gesture once a thumb is grabbed, so horizontal
     * drags stay with the slider.
     */
    private void disallowParentIntercept() {
        if (slider.getParent() != null) {
            slider.getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Maps x linearly across the padded content area and clamps the result to 0..1. For example,
     * with 10px padding on each side and width 220, x=110 gives (110-10)/200 = 0.5, and x=5 clamps
     * to 0.
     */
    private double xToRatio(float x) {
        int width = slider.getWidth();
        if (width <= slider.getPaddingLeft() + slider.getPaddingRight()) {
            return 0; // View not laid out yet
        }
        return Math.min(1, Math.max(0, (x - slider.getPaddingLeft()) / (width - slider.getPaddingLeft() - slider.getPaddingRight())));
    }

    /**
     * findPointerIndex gives -1, equal to INVALID_POINTER_ID, when the tracked pointer is not in
     * this event, so such events are ignored.
     */
    private void moveThumb(MotionEvent ev) {
        int pointerIndex = ev.findPointerIndex(activePointerId);
        if (pointerIndex == MotionEvent.INVALID_POINTER_ID) {
            return;
        }

        float x = ev.getX(pointerIndex);
        // The MIN thumb moves only when the slider is not in single-thumb mode; the ratio setters
        // keep min at or below max.
        if (slider.viewInfo.minEnabled && RangeSlider.Thumb.MIN.equals(pressedThumb) && !slider.attrs.singleThumb) {
            slider.viewInfo.setMinRatio(xToRatio(x));
        } else if (slider.viewInfo.maxEnabled && RangeSlider.Thumb.MAX.equals(pressedThumb)) {
            slider.viewInfo.setMaxRatio(xToRatio(x));
        }
    }

    public void setOnThumbTouchUpListener(OnThumbTouchUpEventListener listener) {
        this.touchUpListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Events on a disabled slider are left unconsumed so other handlers can still receive
        // them.
        if (!slider.isEnabled()) {
            return false;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // On ACTION_DOWN only one pointer is down, so this takes the id at index 0.
                activePointerId = event.getPointerId(event.getPointerCount() - 1);
                touchX = event.getX(event.findPointerIndex(activePointerId));
                pressedThumb = thumbAt(touchX);
                // A press away from both thumbs is left unconsumed, so nothing is pressed or
                // dragged.
                if (pressedThumb == null) {
                    return false; // not touching
                }
                slider.setPressed(true);
                slider.invalidate();
                dragging = true;
                moveThumb(event); // start dragging immediately, so the user can just touch to move the slider
                disallowParentIntercept();
                break;
            }
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null && dragging) {
                    moveThumb(event);
                    // Reports the snapped values on every move, not only on release.
                    slider.onRangeChanged(slider, slider.viewInfo.getMinValue(), slider.viewInfo.getMaxValue());
                    break;
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if(!dragging) {
                    return false;
                }
                // Applies the final pointer position before clearing the drag state.
                moveThumb(event);
                dragging = false;
                slider.setPressed(false);
                pressedThumb = null;
                slider.invalidate();
                slider.onRangeChanged(slider, slider.viewInfo.getMinValue(), slider.viewInfo.getMaxValue());

                // The touch-up listener is optional and runs after onRangeChanged, with the same
                // snapped values.
                if (null != touchUpListener) {
                    touchUpListener.onTouchUpEvent(slider, slider.viewInfo.getMinValue(), slider.viewInfo.getMaxValue());
                }

                break;
        }
        // Consuming the event keeps the rest of the gesture coming to this listener.
        return true;
    }
}
