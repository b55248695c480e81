/*
 * Holds a TextAttributeVO title list and a NonShippingVenderItem list in public fields on top of
 * Data, and is Serializable.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.order.util.CloneUtil;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class CheckoutNonShipping extends Data implements Serializable, VO {

    public List<TextAttributeVO> title;


    public List<NonShippingVenderItem> vendorItems;


    /**
     * Returns whatever CloneUtil.a gives for this object instead of calling super.clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
       return CloneUtil.a(this);
    }
}
