/*
 * Holds a badge icon URL string and a cash reward text list, and is Serializable.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.order.util.CloneUtil;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class CheckoutCashBackInfo implements VO, Serializable {

    private String badgeIconUrl;

    private List<TextAttributeVO> cashReward;

    /**
     * Overrides clone to return whatever CloneUtil.a produces for this instance and keeps Object's
     * protected visibility, so only classes in this package and subclasses can call it.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return CloneUtil.a(this);
    }

    public String getBadgeIconUrl() {
        return badgeIconUrl;
    }

    public List<TextAttributeVO> getCashReward() {
        return cashReward;
    }

    public void setBadgeIconUrl(String badgeIconUrl) {
        this.badgeIconUrl = badgeIconUrl;
    }

    public void setCashReward(List<TextAttributeVO> cashReward) {
        this.cashReward = cashReward;
    }
}
