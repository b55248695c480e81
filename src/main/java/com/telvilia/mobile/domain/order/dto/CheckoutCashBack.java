/*
 * Cash-back block with a title and description as text-attribute lists and a nested
 * CheckoutCashBackInfo holding the badge icon and reward text; no field is initialised, so all
 * start null.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CheckoutCashBack extends Data implements VO {

    private List<TextAttributeVO> title;

    private List<TextAttributeVO> description;

    /**
     * Returned by reference, so editing the info through getCashBackInfo changes this block too.
     */
    private CheckoutCashBackInfo cashBackInfo;

    public CheckoutCashBackInfo getCashBackInfo() {
        return cashBackInfo;
    }

    public List<TextAttributeVO> getDescription() {
        return description;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public void setCashBackInfo(CheckoutCashBackInfo cashBackInfo) {
        this.cashBackInfo = cashBackInfo;
    }

    public void setDescription(List<TextAttributeVO> description) {
        this.description = description;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }
}
