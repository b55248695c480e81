/*
 * Holds a tooltip's message text, click target, close-button flag and logging events. Each field
 * is plain state with a matching getter and setter and no validation, so unset references are null
 * and the flag is false.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class FreshBagToolTipsMsg implements VO, Serializable {
    private List<TextAttributeVO> message;
    private ClickableInfo clickableInfo;
    /**
     * Defaults to false; isHasCloseBtn returns it without change.
     */
    private boolean hasCloseBtn;
    /**
     * A list, so one tooltip can carry several EventModel entries, while FreshBagBoxSelection
     * carries a single one.
     */
    private List<EventModel> loggings;

    public ClickableInfo getClickableInfo() {
        return this.clickableInfo;
    }

    public List<EventModel> getLoggings() {
        return this.loggings;
    }

    public List<TextAttributeVO> getMessage() {
        return this.message;
    }

    public boolean isHasCloseBtn() {
        return this.hasCloseBtn;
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
