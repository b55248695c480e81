/*
 * Mutable value holder extending Source for travel detail data in which text is kept as
 * TravelTextAttributeVO lists instead of plain strings. Title, grade and rental car insurance are
 * flat lists. Guarantee messages, product descriptions, promotions, descriptions, best promotions
 * and unit-price descriptions are nested lists: each element of the outer list is itself a list of
 * attributes. Lists, location, review, price, share and log data start non-empty or non-null. The
 * product type, badge images, cash-back summary, map markers and best reviews read as null until
 * set. Setters store the reference they are given and return this, so calls chain from create.
 */
package com.telvilia.mobile.domain.travel.tdp.model.source;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.Source;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.map.source.MapMarkerData;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceData;
import com.telvilia.mobile.domain.travel.tdp.data.ReviewRatingData;
import com.telvilia.mobile.domain.travel.tdp.data.ShareWishData;
import com.telvilia.mobile.domain.travel.tdp.review.vo.TravelBestProductReviewVO;
import com.telvilia.mobile.domain.travel.tdp.vo.LocationVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackSummaryVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelBadgeImageVO;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

/**
 * Constructed only through create. Each instance starts from the defaults below.
 */
public class TravelDetailAboveTheFoldSource extends Source {
    private String productId = "";
    private String vendorItemPackageId = "";
    /**
     * Title and grade are each one flat list of text attributes and start empty.
     */
    private List<TravelTextAttributeVO> title = ListUtil.newArrayList();
    private List<TravelTextAttributeVO> grade = ListUtil.newArrayList();
    /**
     * Starts as a new LocationVO, so getLocation returns non-null until setLocation stores
     * something else.
     */
    private LocationVO location = new LocationVO();
    /**
     * Nested shape: for example, two guarantee messages of three attributes each form an outer
     * list of size 2 whose elements have size 3.
     */
    private List<List<TravelTextAttributeVO>> guaranteeMessages = ListUtil.newArrayList();
    private List<List<TravelTextAttributeVO>> productDescriptions = ListUtil.newArrayList();
    private @Nullable TravelProductType productType;
    /**
     * Review, price and share data start from their create() factories, one set per instance.
     */
    private ReviewRatingData reviewRatingData = ReviewRatingData.create();
    private DisplayPriceData displayPriceData = DisplayPriceData.create();
    private ShareWishData shareWishData = ShareWishData.create();
    /**
     * No default, so this reads as null until set. The same holds for cashBackSummary,
     * mapMarkerDataList and bestReviews.
     */
    private List<TravelBadgeImageVO> badgeImages;
    private List<List<TravelTextAttributeVO>> promotions = ListUtil.newArrayList();
    private TravelWowCashBackSummaryVO cashBackSummary;
    /**
     * A fresh log info object per instance, replaced as a whole by setLogDataInfo.
     */
    private TravelLogDataInfo logDataInfo = new TravelLogDataInfo();
    private List<MapMarkerData> mapMarkerDataList;
    /**
     * A flat list like title, not a nested one.
     */
    private List<TravelTextAttributeVO> rentalCarInsurance = ListUtil.newArrayList();
    private List<List<TravelTextAttributeVO>> descriptions = ListUtil.newArrayList();
    private TravelBestProductReviewVO bestReviews;
    /**
     * Best promotions and unit-price descriptions have the same nested shape as promotions and
     * start empty.
     */
    private List<List<TravelTextAttributeVO>> bestPromotions = ListUtil.newArrayList();
    private List<List<TravelTextAttributeVO>> unitPriceDescriptions = ListUtil.newArrayList();

    private TravelDetailAboveTheFoldSource() {}

    public static TravelDetailAboveTheFoldSource create() {
        return new TravelDetailAboveTheFoldSource();
    }

    /**
     * Getters return the stored references directly, so changes a caller makes to a returned list
     * are seen by every other reader of this object.
     */
    public List<TravelBadgeImageVO> getBadgeImages() {
        return badgeImages;
    }

    public List<List<TravelTextAttributeVO>> getBestPromotions() {
        return bestPromotions;
    }

    public TravelBestProductReviewVO getBestReviews() {
        return bestReviews;
    }

    public TravelWowCashBackSummaryVO getCashBackSummary() {
        return cashBackSummary;
    }

    public List<List<TravelTextAttributeVO>> getDescriptions() {
        return descriptions;
    }

    public DisplayPriceData getDisplayPriceData() {
        return displayPriceData;
    }

    public List<TravelTextAttributeVO> getGrade() {
        return grade;
    }

    public List<List<TravelTextAttributeVO>> getGuaranteeMessages() {
        return guaranteeMessages;
    }

    public LocationVO getLocation() {
        return location;
    }

    public TravelLogDataInfo getLogDataInfo() {
        return logDataInfo;
    }

    public List<MapMarkerData> getMapMarkerDataList() {
        return mapMarkerDataList;
    }

    public List<List<TravelTextAttributeVO>> getProductDescriptions() {
        return productDescriptions;
    }

    public String getProductId() {
        return productId;
    }

    @Nullable
    public TravelProductType getProductType() {
        return productType;
    }

    public List<List<TravelTextAttributeVO>> getPromotions() {
        return promotions;
    }

    public List<TravelTextAttributeVO> getRentalCarInsurance() {
        return rentalCarInsurance;
    }

    public ReviewRatingData getReviewRatingData() {
        return reviewRatingData;
    }

    public ShareWishData getShareWishData() {
        return shareWishData;
    }

    public List<TravelTextAttributeVO> getTitle() {
        return title;
    }

    public List<List<TravelTextAttributeVO>> getUnitPriceDescriptions() {
        return unitPriceDescriptions;
    }

    public String getVendorItemPackageId() {
        return vendorItemPackageId;
    }

    /**
     * Setters keep the reference they are passed. A null argument replaces any non-null default
     * with null.
     */
    public TravelDetailAboveTheFoldSource setBadgeImages(List<TravelBadgeImageVO> badgeImages) {
        this.badgeImages = badgeImages;
        return this;
    }

    public TravelDetailAboveTheFoldSource setBestPromotions(final List<List<TravelTextAttributeVO>> bestPromotions) {
        this.bestPromotions = bestPromotions;
        return this;
    }

    public TravelDetailAboveTheFoldSource setBestReviews(TravelBestProductReviewVO bestReviews) {
        this.bestReviews = bestReviews;
        return this;
    }

    public TravelDetailAboveTheFoldSource setCashBackSummary(TravelWowCashBackSummaryVO cashBackSummary) {
        this.cashBackSummary = cashBackSummary;
        return this;
    }

    public TravelDetailAboveTheFoldSource setDescriptions(final List<List<TravelTextAttributeVO>> descriptions) {
        this.descriptions = descriptions;
        return this;
    }

    public TravelDetailAboveTheFoldSource setDisplayPriceData(DisplayPriceData displayPriceData) {
        this.displayPriceData = displayPriceData;
        return this;
    }

    public TravelDetailAboveTheFoldSource setGrade(List<TravelTextAttributeVO> grade) {
        this.grade = grade;
        return this;
    }

    public TravelDetailAboveTheFoldSource setGuaranteeMessages(List<List<TravelTextAttributeVO>> guaranteeMessages) {
        this.guaranteeMessages = guaranteeMessages;
        return this;
    }

    public TravelDetailAboveTheFoldSource setLocation(LocationVO location) {
        this.location = location;
        return this;
    }

    public TravelDetailAboveTheFoldSource setLogDataInfo(TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;
        return this;
    }

    public TravelDetailAboveTheFoldSource setMapMarkerDataList(List<MapMarkerData> mapMarkerDataList) {
        this.mapMarkerDataList = mapMarkerDataList;
        return this;
    }

    public TravelDetailAboveTheFoldSource setProductDescriptions(List<List<TravelTextAttributeVO>> productDescriptions) {
        this.productDescriptions = productDescriptions;
        return this;
    }

    public TravelDetailAboveTheFoldSource setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    @NonNull
    public TravelDetailAboveTheFoldSource setProductType(@Nullable TravelProductType productType) {
        this.productType = productType;
        return this;
    }

    public TravelDetailAboveTheFoldSource setPromotions(List<List<TravelTextAttributeVO>> promotions) {
        this.promotions = promotions;
        return this;
    }

    public TravelDetailAboveTheFoldSource setRentalCarInsurance(List<TravelTextAttributeVO> rentalCarInsurance) {
        this.rentalCarInsurance = rentalCarInsurance;
        return this;
    }

    public TravelDetailAboveTheFoldSource setReviewRatingData(ReviewRatingData reviewRatingData) {
        this.reviewRatingData = reviewRatingData;
        return this;
    }

    public TravelDetailAboveTheFoldSource setShareWishData(ShareWishData shareWishData) {
        this.shareWishData = shareWishData;
        return this;
    }

    public TravelDetailAboveTheFoldSource setTitle(List<TravelTextAttributeVO> title) {
        this.title = title;
        return this;
    }

    public TravelDetailAboveTheFoldSource setUnitPriceDescriptions(final List<List<TravelTextAttributeVO>> unitPriceDescriptions) {
        this.unitPriceDescriptions = unitPriceDescriptions;
        return this;
    }

    public TravelDetailAboveTheFoldSource setVendorItemPackageId(String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
        return this;
    }

}
