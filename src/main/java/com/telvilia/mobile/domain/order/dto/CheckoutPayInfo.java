/*
 * Holds a list of CheckoutSubData entries on top of Data, stored and returned as given.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CheckoutPayInfo extends Data implements VO {
    private List<CheckoutSubData> itemList;

    public List<CheckoutSubData> getItemList() {
        return this.itemList;
    }

    public void setItemList(List<CheckoutSubData> itemList) {
        this.itemList = itemList;
    }
}
