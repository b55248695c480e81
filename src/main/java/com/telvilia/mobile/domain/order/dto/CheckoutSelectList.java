/*
 * A list of string choices, with the chosen one identified by selectIndex.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CheckoutSelectList extends Data implements VO {
    private List<String> items;
    /**
     * Held as a String, not an int; nothing here parses it or checks it against the size of items.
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
