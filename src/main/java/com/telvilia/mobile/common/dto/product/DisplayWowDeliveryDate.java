/*
 * Groups the data for showing a delivery date: a request URI, a delivery type string, a summary
 * address and a delivery date as DeliveryInfo text attributes, and lists of expressions and text
 * lines. Getters return the stored references and setters replace them, with no validation. Every
 * field is null until its setter is called.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class DisplayWowDeliveryDate implements VO {
    private String requestUri;
    private String deliveryType;
    private DeliveryInfo summaryAddress;
    private DeliveryInfo deliveryDate;
    /**
     * Typed as the base TextAttributeVO, unlike deliveryText, so it accepts any text attribute
     * rather than only DeliveryInfo.
     */
    private List<TextAttributeVO> deliveryExpressions;
    /**
     * Typed as DeliveryInfo items, the narrower type, while deliveryExpressions takes the base
     * TextAttributeVO.
     */
    private List<DeliveryInfo> deliveryText;

    /**
     * Returns the stored date attribute as is; null when unset.
     */
    public DeliveryInfo getDeliveryDate() {
        return deliveryDate;
    }

    public List<TextAttributeVO> getDeliveryExpressions() {
        return deliveryExpressions;
    }

    public List<DeliveryInfo> getDeliveryText() {
        return deliveryText;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getRequestUri() {
        return requestUri;
    }

    public DeliveryInfo getSummaryAddress() {
        return summaryAddress;
    }

    public void setDeliveryDate(DeliveryInfo deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDeliveryExpressions(List<TextAttributeVO> deliveryExpressions) {
        this.deliveryExpressions = deliveryExpressions;
    }

    public void setDeliveryText(List<DeliveryInfo> deliveryText) {
        this.deliveryText = deliveryText;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setRequestUri(String requestUri) {
        this.requestUri = requestUri;
    }

    public void setSummaryAddress(DeliveryInfo summaryAddress) {
        this.summaryAddress = summaryAddress;
    }
}
