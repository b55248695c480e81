/*
 * FrameLayout that watches touches passing to its child and tells the context, which must
 * implement TouchActionUp, when a drag ends. Every event is still passed on to the child through
 * the normal dispatch.
 */
package com.telvilia.mobile.domain.travel.legacy.map;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchableWrapper extends FrameLayout {
    private TouchActionUp actionUpListener;
    private long lastActionTime = 0;
    private boolean touchMoved = false;

    public interface TouchActionUp {
        void onActionUp();
    }

    public TouchableWrapper(Context context) {
        super(context);
        try {
            // A context that does not implement TouchActionUp makes the constructor throw
            // ClassCastException.
            this.actionUpListener = (TouchActionUp) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement mTouchActionUp");
        }
    }

    // Notifies the listener after a drag, at most once per second
    private void handleActionUp() {
        // lastActionTime is updated on every up, including suppressed ones, and touchMoved then
        // stays set: an up at 0 ms after a drag fires, a drag released at 500 ms does not, and a
        // plain tap at 2000 ms then fires.
        if (System.currentTimeMillis() - this.lastActionTime > 1000 && this.touchMoved) {
            this.actionUpListener.onActionUp();
            this.touchMoved = false;
        }
        this.lastActionTime = System.currentTimeMillis();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 1 is ACTION_UP, 2 is ACTION_MOVE
        switch (event.getAction()) {
            case 1:
                handleActionUp();
                break;
            case 2:
                this.touchMoved = true;
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
