/*
 * Carries one vendor item row for a grouped list: its id, name, period id, option keys, price,
 * link data, margin, and sold-out and divider flags. Setters store each value and getters hand
 * back the same reference, so lists returned here are the ones the caller passed in, and edits to
 * them show up in the item. Like the travel item row, it implements the group wrapper, which lets
 * grouping code toggle the divider through that interface.
 */
package com.telvilia.mobile.domain.travel.data.listitem;

import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.tdp.vo.PriceVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelOspLinkVO;

import java.util.List;

/**
 * 기타사항 : Travel ILP 특정 벤더아이템 Model Class
 */
@SuppressWarnings("unused")
public class TravelIlpVendorItemListItem implements TravelListGroupItemWrapper {
    private boolean hasDivider;
    private MarginVO margin;
    /**
     * Null until set, so callers reading it must cope with a missing list as well as an empty one.
     */
    private List<String> optionKeys;
    private TravelOspLinkVO ospLink;
    private String periodId;
    private PriceVO price;
    private boolean soldOut;
    private String vendorItemId;
    private List<TravelTextAttributeVO> vendorItemName;

    public MarginVO getMargin() {
        return margin;
    }

    public List<String> getOptionKeys() {
        return optionKeys;
    }

    public TravelOspLinkVO getOspLink() {
        return ospLink;
    }

    public String getPeriodId() {
        return periodId;
    }

    public PriceVO getPrice() {
        return price;
    }

    public String getVendorItemId() {
        return vendorItemId;
    }

    public List<TravelTextAttributeVO> getVendorItemName() {
        return vendorItemName;
    }

    public boolean isHasDivider() {
        return hasDivider;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    /**
     * Implements the group wrapper contract, so this setter is reachable through a
     * TravelListGroupItemWrapper reference.
     */
    @Override
    public void setHasDivider(boolean hasDivider) {
        this.hasDivider = hasDivider;
    }

    public void setMargin(MarginVO margin) {
        this.margin = margin;
    }

    public void setOptionKeys(List<String> optionKeys) {
        this.optionKeys = optionKeys;
    }

    public void setOspLink(TravelOspLinkVO ospLink) {
        this.ospLink = ospLink;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public void setPrice(PriceVO price) {
        this.price = price;
    }

    public void setSoldOut(boolean soldOut) {
        this.soldOut = soldOut;
    }

    public void setVendorItemId(String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    public void setVendorItemName(List<TravelTextAttributeVO> vendorItemName) {
        this.vendorItemName = vendorItemName;
    }
}
