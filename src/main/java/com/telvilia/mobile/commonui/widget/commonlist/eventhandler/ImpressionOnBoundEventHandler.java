/*
 * Forwards each BOUND event that has a valid position to a caller-supplied impression action,
 * passing the event's entity, which may be null, and its position. A position equal to
 * NO_POSITION, or at or past the adapter's current item count, is dropped and the event is left
 * unhandled.
 */
package com.telvilia.mobile.commonui.widget.commonlist.eventhandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler;

/**
 * 임프레션 로깅 Binding
 */
public class ImpressionOnBoundEventHandler implements ViewEventHandler {
    /**
     * Receives null when the bound event carries no entity, so implementations must handle a
     * missing entity.
     */
    public interface ImpressionAction {
        void recordImpression(@Nullable CommonListEntity entity, int position);
    }

    @NonNull
    private final CommonListAdapter adapter;
    @NonNull
    private final ImpressionAction impressionAction;

    public ImpressionOnBoundEventHandler(@NonNull CommonListAdapter adapter, @NonNull ImpressionAction impressionAction) {
        this.adapter = adapter;
        this.impressionAction = impressionAction;
    }

    @Override
    public boolean handle(ViewEvent viewEvent) {
        if (viewEvent.action == ViewEvent.Action.BOUND) {
            // Example: with 10 items, positions 0 to 9 are forwarded, while 10 or NO_POSITION
            // return false.
            if (viewEvent.position != RecyclerView.NO_POSITION &&
                    viewEvent.position < adapter.getItemCount()) {
                impressionAction.recordImpression(viewEvent.entity, viewEvent.position);
                return true;
            }
        }
        return false;
    }
}
