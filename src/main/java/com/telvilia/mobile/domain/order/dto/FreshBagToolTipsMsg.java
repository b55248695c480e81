/*
 * Describes a tooltip with styled message text, a click target, a flag for showing a close button
 * and a list of logging events. It is serializable, so each non-null field value must be
 * serializable too.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class FreshBagToolTipsMsg implements VO, Serializable {
    /**
     * False unless set; the getter is named isHasCloseBtn.
     */
    private boolean hasCloseBtn;
    private ClickableInfo clickableInfo;
    private List<TextAttributeVO> message;
    /**
     * Holds several events, unlike the single EventModel on FreshBagBoxSelection, so one tooltip
     * can carry more than one.
     */
    private List<EventModel> loggings;

    public ClickableInfo getClickableInfo() {
        return clickableInfo;
    }

    public List<EventModel> getLoggings() {
        return loggings;
    }

    public List<TextAttributeVO> getMessage() {
        return message;
    }

    public boolean isHasCloseBtn() {
        return hasCloseBtn;
    }

    public void setClickableInfo(ClickableInfo clickableInfo) {
        this.clickableInfo = clickableInfo;
    }

    public void setHasCloseBtn(boolean hasCloseBtn) {
        this.hasCloseBtn = hasCloseBtn;
    }

    public void setLoggings(List<EventModel> loggings) {
        this.loggings = loggings;
    }

    public void setMessage(List<TextAttributeVO> message) {
        this.message = message;
    }
}
