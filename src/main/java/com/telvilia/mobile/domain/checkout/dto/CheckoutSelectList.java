/*
 * Holds a checkout select list, tagged CHECKOUT_SELECT_LIST, made of option strings and the index
 * of the chosen option.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

@SubData(type = "CHECKOUT_SELECT_LIST")
public class CheckoutSelectList extends Data implements VO {
    private List<String> items;
    /**
     * The index is kept as a string, not a number. Readers must parse it, and nothing here checks
     * that it parses or falls within the bounds of items.
     */
    private String selectIndex;

    public List<String> getItems() {
        return items;
    }

    public String getSelectIndex() {
        return selectIndex;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setSelectIndex(String selectIndex) {
        this.selectIndex = selectIndex;
    }
}
