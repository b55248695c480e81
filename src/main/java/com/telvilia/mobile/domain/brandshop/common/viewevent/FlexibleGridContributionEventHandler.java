/*
 * Logs two kinds of custom view events. GRID_LIST_ACTION with a MixedProductGroupEntity logs its
 * header's logging data, and GRID_ACTION with a ProductVitaminEntity logs the entity's own logging
 * data. Non-CUSTOM events and any other action and entity pairing return false.
 */
package com.telvilia.mobile.domain.brandshop.common.viewevent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.ContributionEventHandler;

public class FlexibleGridContributionEventHandler extends ContributionEventHandler {
    public static final String GRID_LIST_ACTION = "flexible_grid_list_contribution_event_action";
    public static final String GRID_ACTION = "flexible_grid_contribution_event_action";

    public FlexibleGridContributionEventHandler(@NonNull Fragment fragment) {
        super(fragment);
    }

    @Override
    public boolean handle(ViewEvent event) {
        // Returning early here keeps customAction from being read on non-CUSTOM events.
        if (event.action != ViewEvent.Action.CUSTOM){
            return false;
        }

        //flexible-grid-header 로그 처리
        if (event.customAction.equals(GRID_LIST_ACTION) && event.entity instanceof MixedProductGroupEntity) {
            HeaderVO headerVO = ((MixedProductGroupEntity)event.entity).getHeader();
            // A null header skips logging, yet the event still counts as handled and true is
            // returned.
            if (headerVO != null) {
                logFromCurrentContext(headerVO.getLoggingVO());
            }
            return true;
        }

        //product-vitamin 로그 처리
        if (event.customAction.equals(GRID_ACTION) && event.entity instanceof ProductVitaminEntity) {
            logFromCurrentContext(((ProductVitaminEntity) event.entity).getLoggingVO());
            return true;
        }
        // A matching action string with the wrong entity type also ends here, for example
        // GRID_ACTION with a MixedProductGroupEntity.
        return false;
    }
}
