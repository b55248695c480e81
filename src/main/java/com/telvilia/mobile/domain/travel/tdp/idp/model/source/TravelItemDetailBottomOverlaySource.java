/*
 * Carries the sale price, discount price and number-choice list for the general item detail bottom
 * overlay, together with a selected position. The three lists start as fresh ListUtil lists and
 * selectedPosition starts at 0; setters return this and store arguments without checks.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.model.source;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.FilterValueVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.Source;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class TravelItemDetailBottomOverlaySource extends Source {
    /**
     * A plain int that defaults to 0; nothing here ties it to the size of any list, and
     * setSelectedPosition accepts negative or out-of-range values as given.
     */
    private int selectedPosition;
    private List<TravelTextAttributeVO> discountPrice;
    private List<FilterValueVO> numberOfValue;
    private List<TravelTextAttributeVO> salePrice;

    public TravelItemDetailBottomOverlaySource() {
        this.salePrice = ListUtil.newArrayList();
        this.discountPrice = ListUtil.newArrayList();
        this.numberOfValue = ListUtil.newArrayList();
    }

    public List<TravelTextAttributeVO> getDiscountPrice() {
        return discountPrice;
    }

    public List<FilterValueVO> getNumberOfValue() {
        return numberOfValue;
    }

    public List<TravelTextAttributeVO> getSalePrice() {
        return salePrice;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public TravelItemDetailBottomOverlaySource setDiscountPrice(List<TravelTextAttributeVO> discountPrice) {
        this.discountPrice = discountPrice;
        return this;
    }

    public TravelItemDetailBottomOverlaySource setNumberOfValue(List<FilterValueVO> numberOfValue) {
        this.numberOfValue = numberOfValue;
        return this;
    }

    public TravelItemDetailBottomOverlaySource setSalePrice(List<TravelTextAttributeVO> salePrice) {
        this.salePrice = salePrice;
        return this;
    }

    public TravelItemDetailBottomOverlaySource setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        return this;
    }
}
