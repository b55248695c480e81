/*
 * Carries one product row on an option selection list: its vendor item id, a representative price,
 * an option node, description groups and a margin. The values are stored and returned as given,
 * with no check that the price, option node and vendor item id agree with each other.
 */
package com.telvilia.mobile.domain.travel.data.listitem;

import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.tdp.vo.PriceVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelOptionNodeVO;

import java.util.List;

/**
 * 기타사항 : 옵션선택 상품 리스트 아이템 VO
 */
public class TravelOspSelectProductListItem implements TravelListItemWrapper {
    /**
     * The outer list orders the description groups, and each inner list holds the styled text
     * pieces of one group.
     */
    private List<List<TravelTextAttributeVO>> descriptions;
    private MarginVO margin;
    private TravelOptionNodeVO optionNode;
    /**
     * Null until set, like every object field here.
     */
    private PriceVO representativePrice;
    private String vendorItemId;

    public List<List<TravelTextAttributeVO>> getDescriptions() {
        return descriptions;
    }

    public MarginVO getMargin() {
        return margin;
    }

    public TravelOptionNodeVO getOptionNode() {
        return optionNode;
    }

    public PriceVO getRepresentativePrice() {
        return representativePrice;
    }

    public String getVendorItemId() {
        return vendorItemId;
    }

    public void setDescriptions(List<List<TravelTextAttributeVO>> descriptions) {
        this.descriptions = descriptions;
    }

    public void setMargin(MarginVO margin) {
        this.margin = margin;
    }

    public void setOptionNode(TravelOptionNodeVO optionNode) {
        this.optionNode = optionNode;
    }

    public void setRepresentativePrice(PriceVO representativePrice) {
        this.representativePrice = representativePrice;
    }

    public void setVendorItemId(String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }
}
