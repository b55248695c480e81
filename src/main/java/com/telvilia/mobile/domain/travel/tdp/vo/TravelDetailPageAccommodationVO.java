/*
 * Carries one accommodation detail page as a flat set of fields: identity strings, sale and adult
 * flags, nested value objects for price, location, reviews, images, links, facility and banners,
 * and the search filters and current value tied to the page. Every method is a plain getter or
 * setter over one field, with no validation, copying or derived values, so the object returns
 * exactly what was last stored. Because it extends TravelDetailBasePageVO, it fits wherever that
 * type is expected, such as the entity slot of TravelDetailPageBaseVO.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.SearchFilterVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.TravelCurrentValueAccommodationVO;
import com.telvilia.mobile.domain.travel.tdp.banner.data.TravelRecommendationBannerVO;
import com.telvilia.mobile.domain.travel.tdp.review.vo.TravelBestProductReviewVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelBadgeImageVO;

import java.util.List;

public class TravelDetailPageAccommodationVO extends TravelDetailBasePageVO {
    private String productId;
    private String productName;
    private String localLanguageProductName;
    private String productType;
    private String vendorItemPackageId;
    /**
     * A primitive, so a value that was never set reads as false, and readers cannot tell an unset
     * flag from an explicit false.
     */
    private boolean adultOnly;
    /**
     * No method ties this flag to closedSaleLink; the two are stored independently and can
     * disagree.
     */
    private boolean onSale;
    /**
     * A plain String here, while TravelDetailPageAtfVO keeps grade as a list of
     * TravelTextAttributeVO, so a value cannot move between the two models without conversion.
     */
    private String grade;
    private String viewContentType;
    private ProductReviewAccommodationVO productReview;
    /**
     * Plain strings, unlike the nested TravelTextAttributeVO lists that TravelDetailPageAtfVO uses
     * for its promotions.
     */
    private List<String> promotions;
    private List<TravelBadgeImageVO> badgeImages;
    private PriceAccommodationVO representativePrice;
    private LocationAccommodationVO location;
    private TravelWowCashBackSummaryVO cashBackSummary;
    private TrafficAndNearByPlaceVO trafficNearbyPlace;
    private TravelBestProductReviewVO bestReviews;
    /**
     * Same ImageGroupVO element type as TravelDetailPageAtfVO and TravelItemDetailPageAtfVO, so an
     * image list can be handed between these models as is.
     */
    private List<ImageGroupVO> images;
    private LinkAccommodationVO link;
    private TravelDetailClosedSaleLinkAccommodationVO closedSaleLink;
    private FacilityVO facility;
    private TravelRecommendationBannerVO recommendationBanner;
    private List<ContentVO> contents;
    private TravelCurrentValueAccommodationVO currentValue;
    private List<SearchFilterVO> searchFilters;

    // 펜션
    private ImageBannerVO pensionFloatingBanner;
    /**
     * Both banners share ImageBannerVO but are set separately, so either one may be null while the
     * other is present.
     */
    private ImageBannerVO pensionStaticBanner;

    @Nullable
    private String vendorId;

    @Nullable
    private MessageBoxNudgingVO messageBoxNudging;

    /**
     * List getters return the stored list itself, not a copy, so a change a caller makes to it is
     * seen by this object and by everyone else holding it.
     */
    public List<TravelBadgeImageVO> getBadgeImages() {
        return badgeImages;
    }

    public TravelBestProductReviewVO getBestReviews() {
        return bestReviews;
    }

    public TravelWowCashBackSummaryVO getCashBackSummary() {
        return cashBackSummary;
    }

    public TravelDetailClosedSaleLinkAccommodationVO getClosedSaleLink() {
        return closedSaleLink;
    }

    public List<ContentVO> getContents() {
        return contents;
    }

    public TravelCurrentValueAccommodationVO getCurrentValue() {
        return currentValue;
    }

    public FacilityVO getFacility() {
        return facility;
    }

    public String getGrade() {
        return grade;
    }

    public List<ImageGroupVO> getImages() {
        return images;
    }

    public LinkAccommodationVO getLink() {
        return link;
    }

    public String getLocalLanguageProductName() {
        return localLanguageProductName;
    }

    public LocationAccommodationVO getLocation() {
        return location;
    }

    @Nullable
    public MessageBoxNudgingVO getMessageBoxNudging() {
        return messageBoxNudging;
    }

    public ImageBannerVO getPensionFloatingBanner() {
        return pensionFloatingBanner;
    }

    public ImageBannerVO getPensionStaticBanner() {
        return pensionStaticBanner;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public ProductReviewAccommodationVO getProductReview() {
        return productReview;
    }

    public String getProductType() {
        return productType;
    }

    public List<String> getPromotions() {
        return promotions;
    }

    public TravelRecommendationBannerVO getRecommendationBanner() {
        return recommendationBanner;
    }

    public PriceAccommodationVO getRepresentativePrice() {
        return representativePrice;
    }

    public List<SearchFilterVO> getSearchFilters() {
        return searchFilters;
    }

    public TrafficAndNearByPlaceVO getTrafficNearbyPlace() {
        return trafficNearbyPlace;
    }

    @Nullable
    public String getVendorId() {
        return vendorId;
    }

    public String getVendorItemPackageId() {
        return vendorItemPackageId;
    }

    public String getViewContentType() {
        return viewContentType;
    }

    /**
     * The is prefix makes bean-style tools see properties named adultOnly and onSale, matching the
     * field names.
     */
    public boolean isAdultOnly() {
        return adultOnly;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public void setAdultOnly(boolean adultOnly) {
        this.adultOnly = adultOnly;
    }

    /**
     * Setters keep the passed reference as is, null included, and replace any earlier value, so
     * later edits to the passed list show up here too.
     */
    public void setBadgeImages(List<TravelBadgeImageVO> badgeImages) {
        this.badgeImages = badgeImages;
    }

    public void setBestReviews(TravelBestProductReviewVO bestReviews) {
        this.bestReviews = bestReviews;
    }

    public void setCashBackSummary(TravelWowCashBackSummaryVO cashBackSummary) {
        this.cashBackSummary = cashBackSummary;
    }

    public void setClosedSaleLink(TravelDetailClosedSaleLinkAccommodationVO closedSaleLink) {
        this.closedSaleLink = closedSaleLink;
    }

    public void setContents(List<ContentVO> contents) {
        this.contents = contents;
    }

    public void setCurrentValue(TravelCurrentValueAccommodationVO currentValue) {
        this.currentValue = currentValue;
    }

    public void setFacility(FacilityVO facility) {
        this.facility = facility;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setImages(List<ImageGroupVO> images) {
        this.images = images;
    }

    public void setLink(LinkAccommodationVO link) {
        this.link = link;
    }

    public void setLocalLanguageProductName(String localLanguageProductName) {
        this.localLanguageProductName = localLanguageProductName;
    }

    public void setLocation(LocationAccommodationVO location) {
        this.location = location;
    }

    /**
     * Null is accepted and clears the nudging, matching the field's annotation.
     */
    public void setMessageBoxNudging(@Nullable MessageBoxNudgingVO messageBoxNudging) {
        this.messageBoxNudging = messageBoxNudging;
    }

    public void setOnSale(boolean onSale) {
        this.onSale = onSale;
    }

    public void setPensionFloatingBanner(ImageBannerVO pensionFloatingBanner) {
        this.pensionFloatingBanner = pensionFloatingBanner;
    }

    public void setPensionStaticBanner(ImageBannerVO pensionStaticBanner) {
        this.pensionStaticBanner = pensionStaticBanner;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductReview(ProductReviewAccommodationVO productReview) {
        this.productReview = productReview;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setPromotions(List<String> promotions) {
        this.promotions = promotions;
    }

    public void setRecommendationBanner(TravelRecommendationBannerVO recommendationBanner) {
        this.recommendationBanner = recommendationBanner;
    }

    public void setRepresentativePrice(PriceAccommodationVO representativePrice) {
        this.representativePrice = representativePrice;
    }

    public void setSearchFilters(List<SearchFilterVO> searchFilters) {
        this.searchFilters = searchFilters;
    }

    public void setTrafficNearbyPlace(TrafficAndNearByPlaceVO trafficNearbyPlace) {
        this.trafficNearbyPlace = trafficNearbyPlace;
    }

    public void setVendorId(@Nullable String vendorId) {
        this.vendorId = vendorId;
    }

    public void setVendorItemPackageId(String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
    }

    public void setViewContentType(String viewContentType) {
        this.viewContentType = viewContentType;
    }
}
