/*
 * Pairs a DeliveryIcon with a styled title list for a delivery date box; the accessors store and
 * return references as given.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.order.util.CloneUtil;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class DeliveryDateBox implements VO, Serializable {
    private DeliveryIcon deliveryIcon;
    private List<TextAttributeVO> title;

    /**
     * Copies through CloneUtil.deepCopy instead of super.clone(); because it is protected, only
     * this package or subclasses can call it.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return CloneUtil.deepCopy(this);
    }


    public DeliveryIcon getDeliveryIcon() {
        return this.deliveryIcon;
    }


    public List<TextAttributeVO> getTitle() {
        return this.title;
    }


    public void setDeliveryIcon(DeliveryIcon deliveryIcon) {
        this.deliveryIcon = deliveryIcon;
    }


    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }
}
