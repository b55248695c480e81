/*
 * Serializable product entry carrying identity, naming, price, review, location, badge and message
 * data as mutable fields. The one derived value is getTravelProductId, which prefers the package
 * id over the product id. TravelDefaultListItem inherits all of it; because the class is
 * Serializable, a non-null field whose type cannot be serialized makes writing the whole instance
 * fail.
 */
package com.telvilia.mobile.domain.travel.data.listitem;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeListVO;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelLatLngVO;
import com.telvilia.mobile.domain.travel.tdp.vo.PriceAccommodationVO;
import com.telvilia.mobile.domain.travel.tdp.vo.ProductReviewAccommodationVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelBadgeImageVO;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Implements VO and Serializable but not TravelListItemWrapper; list types such as
 * TravelDefaultListItem add that interface themselves.
 */
public class TravelBaseProductListItem implements VO, Serializable {
    /**
     * False until set.
     */
    private boolean adultOnly;
    /**
     * Kept as a raw string; nothing here parses or validates it as a date.
     */
    private String availableStartDate;

    private List<TravelBadgeImageVO> badgeImages;

    /**
     * May be null, so callers should check before iterating.
     */
    @Nullable
    private List<TagVO> benefitTags;

    private List<TravelTextAttributeListVO> descriptions;
    private TravelLatLngVO geoLocation;
    /**
     * Two levels: an outer list of groups, each inner list a run of styled text attributes.
     */
    private List<List<TravelTextAttributeVO>> guaranteeMessages;

    @Nullable
    private String itemId;
    /**
     * Can be null even though its getter carries no annotation saying so.
     */
    @Nullable
    private List<TravelTextAttributeListVO> locationDescriptions;

    private String path;
    private PriceAccommodationVO price;

    private String productDetailType;
    /**
     * Fallback identity for getTravelProductId when the package id is missing.
     */
    private String productId;
    private TravelTextAttributeVO productName;
    private ProductReviewAccommodationVO productReview;

    private String productType;
    /**
     * Held as a string; nothing here parses it as a number.
     */
    private String rankingNo;
    private String rateCategoryId;
    private String searchId;
    private String urgencyMessage;
    private String vendorItemId;
    private String vendorItemName;
    /**
     * When non-empty, takes precedence over productId in getTravelProductId.
     */
    private String vendorItemPackageId;

    public String getAvailableStartDate() {
        return availableStartDate;
    }

    public List<TravelBadgeImageVO> getBadgeImages() {
        return badgeImages;
    }

    @Nullable
    public List<TagVO> getBenefitTags() {
        return benefitTags;
    }

    public List<TravelTextAttributeListVO> getDescriptions() {
        return descriptions;
    }

    public TravelLatLngVO getGeoLocation() {
        return geoLocation;
    }

    public List<List<TravelTextAttributeVO>> getGuaranteeMessages() {
        return guaranteeMessages;
    }

    @Nullable
    public String getItemId() {
        return itemId;
    }

    public List<TravelTextAttributeListVO> getLocationDescriptions() {
        return locationDescriptions;
    }

    public String getPath() {
        return path;
    }

    public PriceAccommodationVO getPrice() {
        return price;
    }

    public String getProductDetailType() {
        return productDetailType;
    }

    public String getProductId() {
        return productId;
    }

    public TravelTextAttributeVO getProductName() {
        return productName;
    }

    public ProductReviewAccommodationVO getProductReview() {
        return productReview;
    }

    public String getProductType() {
        return productType;
    }

    public String getRankingNo() {
        return rankingNo;
    }

    public String getRateCategoryId() {
        return rateCategoryId;
    }

    public String getSearchId() {
        return searchId;
    }

    /**
     * Uses the package id when StringUtil finds it non-empty, else productId; e.g. package "P1"
     * with product "9" gives "P1", while a null or empty package id gives "9", and the result is
     * null if productId is null too.
     */
    public String getTravelProductId() {
        return StringUtil.isNotEmpty(vendorItemPackageId) ? vendorItemPackageId : productId;
    }

    public String getUrgencyMessage() {
        return urgencyMessage;
    }

    public String getVendorItemId() {
        return vendorItemId;
    }

    public String getVendorItemName() {
        return vendorItemName;
    }

    public String getVendorItemPackageId() {
        return vendorItemPackageId;
    }

    public boolean isAdultOnly() {
        return adultOnly;
    }

    public void setAdultOnly(boolean adultOnly) {
        this.adultOnly = adultOnly;
    }

    public void setAvailableStartDate(String availableStartDate) {
        this.availableStartDate = availableStartDate;
    }

    public void setBadgeImages(List<TravelBadgeImageVO> badgeImages) {
        this.badgeImages = badgeImages;
    }

    /**
     * Accepts null; the list is stored by reference without copying.
     */
    public void setBenefitTags(@Nullable List<TagVO> benefitTags) {
        this.benefitTags = benefitTags;
    }

    public void setDescriptions(List<TravelTextAttributeListVO> descriptions) {
        this.descriptions = descriptions;
    }

    public void setGeoLocation(TravelLatLngVO geoLocation) {
        this.geoLocation = geoLocation;
    }

    public void setGuaranteeMessages(List<List<TravelTextAttributeVO>> guaranteeMessages) {
        this.guaranteeMessages = guaranteeMessages;
    }

    public void setItemId(@Nullable String itemId) {
        this.itemId = itemId;
    }

    public void setLocationDescriptions(List<TravelTextAttributeListVO> locationDescriptions) {
        this.locationDescriptions = locationDescriptions;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPrice(PriceAccommodationVO price) {
        this.price = price;
    }

    public void setProductDetailType(String productDetailType) {
        this.productDetailType = productDetailType;
    }

    /**
     * This value reaches getTravelProductId only while the package id is null or empty.
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(TravelTextAttributeVO productName) {
        this.productName = productName;
    }

    public void setProductReview(ProductReviewAccommodationVO productReview) {
        this.productReview = productReview;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setRankingNo(String rankingNo) {
        this.rankingNo = rankingNo;
    }

    public void setRateCategoryId(String rateCategoryId) {
        this.rateCategoryId = rateCategoryId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public void setUrgencyMessage(String urgencyMessage) {
        this.urgencyMessage = urgencyMessage;
    }

    public void setVendorItemId(String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    public void setVendorItemName(String vendorItemName) {
        this.vendorItemName = vendorItemName;
    }

    /**
     * Changing this can change what getTravelProductId returns.
     */
    public void setVendorItemPackageId(String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
    }
}
