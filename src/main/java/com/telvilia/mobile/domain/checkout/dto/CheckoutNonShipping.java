/*
 * Tagged as subtype CHECKOUT_PDD_RESERVATION_SECTION, this holds a title and a list of
 * NonShippingVenderItem. Both fields are nullable and start as null, so callers must check each
 * before use.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

@SubData(type = "CHECKOUT_PDD_RESERVATION_SECTION")
public class CheckoutNonShipping extends Data implements Serializable, VO {

    @Nullable
    private List<TextAttributeVO> title;
    /**
     * Java serialization of this object also writes both lists, so their element types must be
     * serializable as well.
     */
    @Nullable
    private List<NonShippingVenderItem> vendorItems;

    @Nullable
    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public void setTitle(@Nullable List<TextAttributeVO> title) {
        this.title = title;
    }

    @Nullable
    public List<NonShippingVenderItem> getVendorItems() {
        return vendorItems;
    }

    public void setVendorItems(@Nullable List<NonShippingVenderItem> vendorItems) {
        this.vendorItems = vendorItems;
    }
}
