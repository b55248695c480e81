/*
 * RecyclerView that tells the main activity to stop section swiping while a finger is on the list.
 * It lets swiping resume when the touch ends or is cancelled. The messages go through an optional
 * sender set from outside. Touch handling itself is left to RecyclerView, so scrolling inside the
 * list still works.
 */
package com.telvilia.mobile.domain.home.main.widget.rolling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.event.channel.Sender;
import com.telvilia.mobile.commonui.architecture.activity.marker.MainActivityMarkerEvent;

public class BlockedEventRecyclerView extends RecyclerView {
    /**
     * Optional channel to the main activity; while it is null, touches are handled normally but no
     * message is sent.
     */
    private Sender<MainActivityMarkerEvent.Code> mainActivityEventSender;

    public BlockedEventRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockedEventRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Stays null for move and other actions, so only the start and the end of a gesture send a
        // message.
        MainActivityMarkerEvent.Code eventCode = null;

        // Disallow section swiping while this list is being touched, allow it again on release
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                eventCode = MainActivityMarkerEvent.Code.SECTION_SWIPE_DISALLOW;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                eventCode = MainActivityMarkerEvent.Code.SECTION_SWIPE_ALLOW;
                break;
            default:
                break;
        }

        if (eventCode != null & mainActivityEventSender != null) {
            mainActivityEventSender.send(eventCode);
        }

        // The event is always passed on to RecyclerView, and its result is returned unchanged.
        return super.dispatchTouchEvent(ev);
    }

    public void setMainActivityEventSender(Sender<MainActivityMarkerEvent.Code> mainActivityEventSender) {
        this.mainActivityEventSender = mainActivityEventSender;
    }
}
