/*
 * Handles custom view events tagged with ACTION whose entity is a LinkGroupEntity, logging that
 * entity's logging data through the inherited logFromCurrentContext.
 */
package com.telvilia.mobile.domain.brandshop.common.viewevent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.ContributionEventHandler;

public class BestBrandShopHorizontalItemContributionEventHandler extends ContributionEventHandler {
    public static final String ACTION = "best_brandshop_horizontal_item_event_action";

    public BestBrandShopHorizontalItemContributionEventHandler(@NonNull Fragment fragment) {
        super(fragment);
    }

    /**
     * 베스트 브랜드샵 x 스크롤형 아이템 로그
     */
    @Override
    public boolean handle(ViewEvent event) {
        // The action is checked first, so customAction is read only for CUSTOM events; any
        // mismatch returns false and nothing is logged.
        if (event.action != ViewEvent.Action.CUSTOM || !event.customAction.equals(ACTION) || !(event.entity instanceof LinkGroupEntity)) {
            return false;
        }

        final LinkGroupEntity linkGroupEntity = (LinkGroupEntity) event.entity;
        logFromCurrentContext(linkGroupEntity.getLoggingVO());
        return true;
    }
}
