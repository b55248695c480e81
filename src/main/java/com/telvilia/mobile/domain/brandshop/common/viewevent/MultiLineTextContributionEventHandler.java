/*
 * Logs custom view events from a BannerEntity under three action strings. TEXT_ACTION and
 * BANNER_ACTION log the banner's own logging data, while IMAGE_BUTTON_ACTION logs the logging data
 * of the banner's single button label. Anything else returns false without logging.
 */
package com.telvilia.mobile.domain.brandshop.common.viewevent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.LabelVO;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.ContributionEventHandler;

import java.util.Iterator;

public class MultiLineTextContributionEventHandler extends ContributionEventHandler {
    public static final String TEXT_ACTION = "multilinetext_contribution_text_event_action";
    public static final String BANNER_ACTION = "multilinetext_contribution_banner_event_action";
    public static final String IMAGE_BUTTON_ACTION = "multilinetext_contribution_image_button_event_action";

    public MultiLineTextContributionEventHandler(@NonNull Fragment fragment) {
        super(fragment);
    }

    @Override
    public boolean handle(ViewEvent viewEvent) {
        // The entity type is checked before the action string, so every branch below can use the
        // cast banner.
        if (viewEvent.action != ViewEvent.Action.CUSTOM || !(viewEvent.entity instanceof BannerEntity)) {
            return false;
        }

        BannerEntity bannerEntity = (BannerEntity) viewEvent.entity;

        if (viewEvent.customAction.equals(BANNER_ACTION) || viewEvent.customAction.equals(TEXT_ACTION)) {
            //배너, 텍스트 모두 같은 로깅 정보를 사용
            logFromCurrentContext(bannerEntity.getLoggingVO());
            return true;
        } else if (viewEvent.customAction.equals(IMAGE_BUTTON_ACTION) && bannerEntity.getButtonMap() != null && bannerEntity.getButtonMap().size() == 1) {
            Iterator<LabelVO> labelVOIterator = bannerEntity.getButtonMap().values().iterator();
            // With size one, next() returns the single value, which may still be null.
            LabelVO labelVO = labelVOIterator.next();
            if (labelVO == null) {
                return false;
            }
            logFromCurrentContext(labelVO.getLogging());
            return true;
        } else {
            return false;
        }
    }
}
