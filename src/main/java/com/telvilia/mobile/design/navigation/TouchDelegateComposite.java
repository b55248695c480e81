/*
 * A TouchDelegate that forwards each touch event to a list of delegates and reports whether any of
 * them handled it.
 */
package com.telvilia.mobile.design.navigation;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TouchDelegateComposite extends TouchDelegate {

    private static final Rect EMPTY_RECT = new Rect();
    private final List<TouchDelegate> delegates = new ArrayList<>();

    public TouchDelegateComposite(View navBar) {
        // The empty bounds don't matter because onTouchEvent is overridden.
        super(EMPTY_RECT, navBar);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();

        boolean touched = false;
        for(final TouchDelegate delegate : delegates) {
            // The location is restored before each delegate because a delegate may shift the
            // event's coordinates.
            event.setLocation(x, y);

            // The call comes first, so every delegate sees the event even after one returns true.
            touched = delegate.onTouchEvent(event) || touched;
        }

        return touched;
    }
}
