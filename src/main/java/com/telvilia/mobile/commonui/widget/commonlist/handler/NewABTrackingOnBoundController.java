/*
 * Sends the A/B tracking logs of a list entity once it is bound, but only when the entity is
 * present and its index lies within the adapter's item count.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;

public final class NewABTrackingOnBoundController {

    public final void trackOnBound(CommonListEntity entity, int index, CommonListAdapter adapter) {
        if (index == -1 || entity == null) {
            return;
        }
        // With 5 items, index 4 sends and index 5 returns, so positions past the end are skipped.
        if (adapter == null || index >= adapter.getItemCount()) {
            return;
        }

        ComponentLogFacade.sendAbTrackings(entity.getLoggingVO());
    }
}
