/*
 * Frame layout that watches the touch events passing to its children and tells the hosting
 * Context, which must implement TouchActionUp, when a finger lifts after dragging. Events are only
 * observed; each one is still handed to the normal dispatch, so the wrapped map keeps receiving
 * every gesture.
 */
package com.telvilia.mobile.domain.search.map;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchableWrapper extends FrameLayout {
    public interface TouchActionUp {
        void onTouchUp();
    }

    private TouchActionUp listener;
    private boolean moved = false;
    private long lastTouchTime = 0;

    public TouchableWrapper(Context context) {
        super(context);
        try {
            // The host is taken from the Context, so creating this view with a context that lacks
            // the callback fails at once, with a message naming that context.
            listener = (TouchActionUp) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement mTouchActionUp");
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                moved = true;
                break;
            case MotionEvent.ACTION_UP:
                handleTouchUp();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    // Notifies the listener after a drag, at most once per second
    private void handleTouchUp() {
        // lastTouchTime is refreshed on every lift, even one that does not notify, so the gap is
        // measured from the previous lift. After a drag, lifts 1200 ms apart notify, but lifts 500
        // ms apart do not. A skipped lift keeps moved true for the next one.
        if( (System.currentTimeMillis() - lastTouchTime > 1000) && moved) {
            listener.onTouchUp();
            moved = false;
        }
        lastTouchTime = System.currentTimeMillis();
    }
}
