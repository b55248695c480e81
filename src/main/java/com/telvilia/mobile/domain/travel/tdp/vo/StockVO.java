/*
 * Holds stock state: a count, a sold-out flag and description text. The count and flag are set
 * independently, so a count of 0 does not by itself mark the item sold out, and setStockCount
 * accepts any int.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class StockVO implements VO, Serializable {
    private List<TravelTextAttributeVO> description;
    /**
     * Defaults to false until setSoldOut is called.
     */
    private boolean isSoldOut;
    private int stockCount;

    public List<TravelTextAttributeVO> getDescription() {
        return description;
    }

    public int getStockCount() {
        return stockCount;
    }

    public boolean isSoldOut() {
        return isSoldOut;
    }

    public void setDescription(List<TravelTextAttributeVO> description) {
        this.description = description;
    }

    public void setSoldOut(boolean soldOut) {
        isSoldOut = soldOut;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }
}
