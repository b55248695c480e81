/*
 * Tagged as subtype CHECKOUT_LIST_ITEM and wraps one list of VenderItem. The getter returns the
 * stored list itself, or null if it was never set.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

@SubData(type = "CHECKOUT_LIST_ITEM")
public class CheckoutListItem extends Data implements VO {
    private List<VenderItem> deliveryVendorItemBox;

    public List<VenderItem> getDeliveryVendorItemBox() {
        return deliveryVendorItemBox;
    }

    public void setDeliveryVendorItemBox(List<VenderItem> deliveryVendorItemBox) {
        this.deliveryVendorItemBox = deliveryVendorItemBox;
    }
}
