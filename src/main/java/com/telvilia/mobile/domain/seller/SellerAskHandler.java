/*
 * Null-tolerant accessors for the seller ask screen. getAsk builds a new, empty SellerAskDTO on
 * every call, and nothing else is filled in. The option-list and item getters unwrap their value
 * from the given container, and they return null instead of throwing when that container is null.
 */
package com.telvilia.mobile.domain.seller;

import com.telvilia.mobile.common.dto.product.ItemGroupVO;
import com.telvilia.mobile.common.dto.product.OptionListEntity;
import com.telvilia.mobile.common.dto.product.ProductItemVO;
import com.telvilia.mobile.common.dto.product.ProductOptionVO;
import com.telvilia.mobile.domain.seller.dto.SellerAskDTO;

import java.util.List;

public class SellerAskHandler {

    public SellerAskDTO getAsk(){
        return createAskDto();
    }
    public List<ProductOptionVO> getOptionList(OptionListEntity optionListEntity) {
        if(optionListEntity == null) {
            return null;
        }
        return optionListEntity.getOptionList();
    }
    public ProductItemVO getItem(ItemGroupVO itemGroupVO) {
        if(itemGroupVO == null) {
            return null;
        }
        return itemGroupVO.getItem();
    }
    private SellerAskDTO createAskDto() {
        return new SellerAskDTO();
    }
}
