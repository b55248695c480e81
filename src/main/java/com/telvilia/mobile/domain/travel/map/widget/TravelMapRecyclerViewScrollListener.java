/*
 * Reports which list item the user lands on after a scroll: each time the scroll state turns idle,
 * the first completely visible position goes to the event listener's selected callback, unless it
 * is -1 or the position already reported. It also answers the base class's visible item count with
 * a fixed three.
 */
package com.telvilia.mobile.domain.travel.map.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.travel.tlp.widget.TravelRecyclerViewScrollEventListener;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelRecyclerViewScrollListener;

public class TravelMapRecyclerViewScrollListener extends TravelRecyclerViewScrollListener {

    /**
     * -1 means nothing reported yet, so the first idle stop on a real position fires. It is never
     * reset, so a later stop on that same position stays silent.
     */
    private int lastSelectedPosition = -1;

    public TravelMapRecyclerViewScrollListener(@NonNull LinearLayoutManager layoutManager, @NonNull TravelRecyclerViewScrollEventListener listener) {
        super(layoutManager, listener);
    }

    @Override
    protected int getVisibleItemCount() {
        return 3;
    }

    @Override
    public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        //newState
        // SCROLL_STATE_IDLE == 0;
        // SCROLL_STATE_DRAGGING = 1;
        // SCROLL_STATE_SETTLING = 2;
        if (newState == RecyclerView.SCROLL_STATE_IDLE && getEventListener() != null) {
            // Only the idle state is handled, so dragging and settling produce no selection
            // events.
            final int firstCompletelyVisibleItemPosition = getLayoutManager().findFirstCompletelyVisibleItemPosition();
            // -1 is RecyclerView.NO_POSITION, returned when no item fits fully on screen. Example:
            // two stops on position 4 in a row report 4 only once.
            if (firstCompletelyVisibleItemPosition != -1 && firstCompletelyVisibleItemPosition != lastSelectedPosition) {
                getEventListener().selected(firstCompletelyVisibleItemPosition);
                lastSelectedPosition = firstCompletelyVisibleItemPosition;
            }
        }
    }
}
