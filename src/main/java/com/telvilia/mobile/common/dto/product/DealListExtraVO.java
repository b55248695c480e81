/*
 * Carries extra settings that accompany a deal list: an optional wishlist discount banner, a popup
 * for an empty list, three boolean switches and travel hotel summary and sort/filter data. Every
 * member is a plain accessor with no derived value. The banner and popup are annotated @Nullable,
 * so callers check them before use, while the travel fields carry no annotation but are also null
 * until set.
 */
package com.telvilia.mobile.common.dto.product;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO;
import com.telvilia.mobile.foundation.dto.VO;

public class DealListExtraVO implements VO {

    @Nullable
    private WishDiscountBannerInfoVO wishlistDiscountBanner;
    @Nullable
    private PopupTemplateVO emptyListPopup;

    /**
     * Boolean switches start false when never set.
     */
    private boolean applySellerStoreV2;
    private boolean nonFilterByShippingConsolidation;

    /**
     * Read through getShowSimilarWidget, a get prefix rather than the is prefix the other flags
     * use.
     */
    private boolean showSimilarWidget;

    /**
     * 여행탭 ROW 당 호텔 Summary 제공.
     **/
    private TravelOverseasHotelBasicExtraVO travelBookingBasicInfo;

    /**
     * 해외여행 호텔 정렬, 필터 위젯 정보
     */
    private TravelBookingSortFilterExtraVO travelBookingSortFilterInfo;

    /**
     * Null means no popup is configured, so an empty list shows none from this object.
     */
    @Nullable
    public PopupTemplateVO getEmptyListPopup() {
        return emptyListPopup;
    }

    public boolean getShowSimilarWidget() {
        return showSimilarWidget;
    }

    /**
     * Holds the hotel summary given per travel tab row.
     */
    public TravelOverseasHotelBasicExtraVO getTravelBookingBasicInfo() {
        return travelBookingBasicInfo;
    }

    /**
     * Holds the sort and filter widget data for overseas hotel lists.
     */
    public TravelBookingSortFilterExtraVO getTravelBookingSortFilterInfo() {
        return travelBookingSortFilterInfo;
    }

    @Nullable
    public WishDiscountBannerInfoVO getWishlistDiscountBanner() {
        return wishlistDiscountBanner;
    }

    public boolean isApplySellerStoreV2() {
        return applySellerStoreV2;
    }

    public boolean isNonFilterByShippingConsolidation() {
        return nonFilterByShippingConsolidation;
    }

    public void setApplySellerStoreV2(boolean applySellerStoreV2) {
        this.applySellerStoreV2 = applySellerStoreV2;
    }

    public void setEmptyListPopup(@Nullable PopupTemplateVO emptyListPopup) {
        this.emptyListPopup = emptyListPopup;
    }

    public void setNonFilterByShippingConsolidation(boolean nonFilterByShippingConsolidation) {
        this.nonFilterByShippingConsolidation = nonFilterByShippingConsolidation;
    }

    public void setShowSimilarWidget(boolean showSimilarWidget) {
        this.showSimilarWidget = showSimilarWidget;
    }

    public void setTravelBookingBasicInfo(TravelOverseasHotelBasicExtraVO travelBookingBasicInfo) {
        this.travelBookingBasicInfo = travelBookingBasicInfo;
    }

    public void setTravelBookingSortFilterInfo(TravelBookingSortFilterExtraVO travelBookingSortFilterInfo) {
        this.travelBookingSortFilterInfo = travelBookingSortFilterInfo;
    }

    public void setWishlistDiscountBanner(@Nullable WishDiscountBannerInfoVO wishlistDiscountBanner) {
        this.wishlistDiscountBanner = wishlistDiscountBanner;
    }
}
