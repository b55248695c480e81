/*
 * Passes list view events to a callback. Only a BOUND event calls ItemBindHandler.bindItem with
 * the event's entity and returns true; any other action returns false and is left alone.
 */
package com.telvilia.mobile.domain.search.redesign;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler;

public class AdultImagePromptHandler implements ViewEventHandler {
    private final ItemBindHandler itemBindHandler;

    public AdultImagePromptHandler(@NonNull final ItemBindHandler itemBindHandler) {
        this.itemBindHandler = itemBindHandler;
    }

    @Override
    public boolean handle(final ViewEvent event) {
        if (event.action.equals(ViewEvent.Action.BOUND)) {
            itemBindHandler.bindItem(event.entity);
            return true;
        }
        return false;
    }

    public interface ItemBindHandler {
        void bindItem(CommonListEntity entity);
    }
}
