/*
 * Holds a list of item groups as a VO, read and written through the getEntityList and
 * setEntityList pair rather than accessors named after the field.
 */
package com.telvilia.mobile.domain.seller.dto;

import com.telvilia.mobile.common.dto.product.ItemGroupVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class ItemListVO implements VO {
    private List<ItemGroupVO> itemList;

    public List<ItemGroupVO> getEntityList() {
        return itemList;
    }

    public void setEntityList(List<ItemGroupVO> itemList) {
        this.itemList = itemList;
    }
}
