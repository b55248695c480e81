/*
 * Wraps a list of item groups, stored and returned as the same reference. The accessors refer to
 * the itemList field as entityList.
 */
package com.telvilia.mobile.domain.seller.dto;

import com.telvilia.mobile.common.dto.product.ItemGroupVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class ItemListEntity implements VO {
	private List<ItemGroupVO> itemList;

	public List<ItemGroupVO> getEntityList() {
		return itemList;
	}

	public void setEntityList(List<ItemGroupVO> entityList) {
		this.itemList = entityList;
	}
}
