/*
 * Carries the prices and room-count choices for the accommodation bottom overlay, plus an optional
 * handle bar and member pricing values. Only discountPrice, salePrice and numberOfRoomValue start
 * as lists; originalPrice, totalSalesPrice and totalDiscountedPrice start null with no @Nullable
 * mark, so readers must still check them. The handle bar, discount rate and member price are
 * marked @Nullable and stay null until set. Every setter returns this for chaining and stores its
 * argument without copying or checking.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.model.source;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.FilterValueVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.Source;
import com.telvilia.mobile.domain.travel.tdp.handlebar.model.TravelHandleBarVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowMemberPriceVO;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class TravelItemDetailAccommodationBottomOverlaySource extends Source {
    private List<TravelTextAttributeVO> discountPrice;
    private List<FilterValueVO> numberOfRoomValue;
    private List<TravelTextAttributeVO> originalPrice;
    private List<TravelTextAttributeVO> salePrice;
    @Nullable private TravelHandleBarVO handleBar;
    /**
     * Boxed Long, so null (no rate set) stays distinct from a rate of 0.
     */
    @Nullable private Long wowDiscountRateValue;
    @Nullable private TravelWowMemberPriceVO wowMemberPriceVO;
    /**
     * Boxed totals are null until their setters run; unboxing a null one into a long throws
     * NullPointerException.
     */
    private Long totalSalesPrice;
    private Long totalDiscountedPrice;

    public TravelItemDetailAccommodationBottomOverlaySource() {
        this.discountPrice = ListUtil.newArrayList();
        this.salePrice = ListUtil.newArrayList();
        this.numberOfRoomValue = ListUtil.newArrayList();
    }

    public List<TravelTextAttributeVO> getDiscountPrice() {
        return discountPrice;
    }

    @Nullable
    public TravelHandleBarVO getHandleBar() {
        return handleBar;
    }

    public List<FilterValueVO> getNumberOfRoomValue() {
        return numberOfRoomValue;
    }

    /**
     * Null unless setOriginalPrice was called, because the constructor leaves this list unset.
     */
    public List<TravelTextAttributeVO> getOriginalPrice() {
        return originalPrice;
    }

    public List<TravelTextAttributeVO> getSalePrice() {
        return salePrice;
    }

    public Long getTotalDiscountedPrice() {
        return totalDiscountedPrice;
    }

    public Long getTotalSalesPrice() {
        return totalSalesPrice;
    }

    @Nullable
    public Long getWowDiscountRateValue() {
        return wowDiscountRateValue;
    }

    @Nullable
    public TravelWowMemberPriceVO getWowMemberPriceVO() {
        return wowMemberPriceVO;
    }

    public TravelItemDetailAccommodationBottomOverlaySource setDiscountPrice(List<TravelTextAttributeVO> discountPrice) {
        this.discountPrice = discountPrice;
        return this;
    }

    @NonNull
    public TravelItemDetailAccommodationBottomOverlaySource setHandleBar(@Nullable TravelHandleBarVO handleBar) {
        this.handleBar = handleBar;
        return this;
    }

    public TravelItemDetailAccommodationBottomOverlaySource setNumberOfRoomValue(List<FilterValueVO> numberOfRoomValue) {
        this.numberOfRoomValue = numberOfRoomValue;
        return this;
    }

    public TravelItemDetailAccommodationBottomOverlaySource setOriginalPrice(List<TravelTextAttributeVO> originalPrice) {
        this.originalPrice = originalPrice;
        return this;
    }

    public TravelItemDetailAccommodationBottomOverlaySource setSalePrice(List<TravelTextAttributeVO> salePrice) {
        this.salePrice = salePrice;
        return this;
    }

    public TravelItemDetailAccommodationBottomOverlaySource setTotalDiscountedPrice(Long totalDiscountedPrice) {
        this.totalDiscountedPrice = totalDiscountedPrice;
        return this;
    }

    public TravelItemDetailAccommodationBottomOverlaySource setTotalSalesPrice(Long totalSalesPrice) {
        this.totalSalesPrice = totalSalesPrice;
        return this;
    }

    @NonNull
    public TravelItemDetailAccommodationBottomOverlaySource setWowDiscountRateValue(@Nullable Long wowDiscountRateValue) {
        this.wowDiscountRateValue = wowDiscountRateValue;
        return this;
    }

    @NonNull
    public TravelItemDetailAccommodationBottomOverlaySource setWowMemberPriceVO(@Nullable TravelWowMemberPriceVO wowMemberPriceVO) {
        this.wowMemberPriceVO = wowMemberPriceVO;
        return this;
    }
}
