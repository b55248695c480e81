/*
 * Sends an A/B tracking log for a list item each time its view is bound. This happens only when
 * the bound position is valid, the position is still inside the adapter's item count, and the
 * event carries an entity. Any other event returns false and is left for other handlers.
 */
package com.telvilia.mobile.commonui.widget.commonlist.eventhandler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler;

/**
 * 바인딩 시 A/B 트래킹 로그를 남기는 이벤트 핸들러.
 */
public class ABTrackingOnBoundEventHandler implements ViewEventHandler {
    @NonNull
    private final CommonListAdapter adapter;

    public ABTrackingOnBoundEventHandler(@NonNull CommonListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean handle(ViewEvent viewEvent) {
        if (viewEvent.action == ViewEvent.Action.BOUND) {
            // A stale bind can report NO_POSITION, or a position past the end once the data has
            // shrunk. Both are rejected, so nothing is logged for an item that is no longer in the
            // list.
            if (viewEvent.position != RecyclerView.NO_POSITION &&
                    viewEvent.position < adapter.getItemCount()) {
                final CommonListEntity entity = viewEvent.entity;
                if (entity != null) {
                    ComponentLogFacade.logABTracking(entity.getLoggingVO());
                    return true;
                }
            }
        }
        return false;
    }
}
