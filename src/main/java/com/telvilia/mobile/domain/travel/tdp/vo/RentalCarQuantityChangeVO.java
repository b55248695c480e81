/*
 * Groups a handle bar, a PriceVO and rows of add-on descriptions for a rental car quantity change,
 * as plain fields set and read with no logic.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.tdp.handlebar.model.TravelHandleBarVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

// 렌터카
public class RentalCarQuantityChangeVO implements VO, Serializable {

    private @NonNull TravelHandleBarVO handleBar;

    /**
     * Uses PriceVO, which has no unitPriceDescriptions field, so those rows live here instead of
     * inside price as they do in PriceAccommodationVO.
     */
    private PriceVO price;

    // 보험, 운전자 추가 등 정보
    private List<List<TravelTextAttributeVO>> unitPriceDescriptions;

    public @NonNull TravelHandleBarVO getHandleBar() {
        return handleBar;
    }

    public PriceVO getPrice() {
        return price;
    }

    public List<List<TravelTextAttributeVO>> getUnitPriceDescriptions() {
        return unitPriceDescriptions;
    }

    public void setHandleBar(@NonNull TravelHandleBarVO handleBar) {
        this.handleBar = handleBar;
    }

    public void setPrice(PriceVO price) {
        this.price = price;
    }

    public void setUnitPriceDescriptions(List<List<TravelTextAttributeVO>> unitPriceDescriptions) {
        this.unitPriceDescriptions = unitPriceDescriptions;
    }
}
