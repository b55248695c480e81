/*
 * Wraps a list of VenderItem entries on top of Data, stored and returned as given through one
 * getter and one setter.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CheckoutListItem extends Data implements VO {
    private List<VenderItem> deliveryVendorItemBox;

    public List<VenderItem> getDeliveryVendorItemBox() {
        return this.deliveryVendorItemBox;
    }

    public void setDeliveryVendorItemBox(List<VenderItem> deliveryVendorItemBox) {
        this.deliveryVendorItemBox = deliveryVendorItemBox;
    }
}
