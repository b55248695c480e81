/*
 * A plain value object for showing cash back in the cart: a badge type string and a list of styled
 * reward text. Each has a getter and a setter that store and return values unchanged, null
 * included.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CartCashBackVO implements VO {
    private String badgeType;

    private List<TextAttributeVO> cashReward;


    public String getBadgeType() {
        return badgeType;
    }

    public List<TextAttributeVO> getCashReward() {
        return cashReward;
    }

    public void setBadgeType(String badgeType) {
        this.badgeType = badgeType;
    }

    public void setCashReward(List<TextAttributeVO> cashReward) {
        this.cashReward = cashReward;
    }
}
