/*
 * Sub-data block registered as CHECKOUT_PAYINFO that holds a list of CheckoutSubData items,
 * building on the Data base type.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

@SubData(type = "CHECKOUT_PAYINFO")
public class CheckoutPayInfo extends Data implements VO {

    private List<CheckoutSubData> itemList;

    public List<CheckoutSubData> getItemList() {
        return itemList;
    }

    public void setItemList(List<CheckoutSubData> itemList) {
        this.itemList = itemList;
    }

}
