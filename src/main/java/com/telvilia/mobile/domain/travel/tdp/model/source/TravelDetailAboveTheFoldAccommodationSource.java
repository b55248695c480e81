/*
 * Mutable value holder extending Source for accommodation detail data, filled through chained
 * setters that each return this and read back through plain getters. Text fields are plain strings
 * that default to empty. Review, price and share/wish data start from their create() factories,
 * and promotions and log info also start non-null. Badge images, the cash-back summary, map
 * markers, both best-review fields and the vendor id have no default and read as null until set.
 * Getters return the stored references, so a caller that changes a returned list or object changes
 * this instance too.
 */
package com.telvilia.mobile.domain.travel.tdp.model.source;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.Source;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.map.source.MapMarkerData;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.data.ReviewRatingAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.data.ShareWishData;
import com.telvilia.mobile.domain.travel.tdp.review.vo.TravelBestProductReviewVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackSummaryVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelBadgeImageVO;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

/**
 * Built only through create, so every instance starts from the field defaults below.
 */
public class TravelDetailAboveTheFoldAccommodationSource extends Source {
    /**
     * Strings default to empty rather than null. Setters do not check their argument, so passing
     * null replaces the empty default with null.
     */
    private String productId = "";
    private String vendorItemPackageId = "";
    private String title = "";
    private String grade = "";
    private String address = "";
    /**
     * Each instance gets its own review, price and share objects from the create() factories.
     */
    private ReviewRatingAccommodationData reviewRatingData = ReviewRatingAccommodationData.create();
    private DisplayPriceAccommodationData displayPriceAccommodationData = DisplayPriceAccommodationData.create();
    private ShareWishData shareWishData = ShareWishData.create();
    /**
     * No default, so this reads as null until setBadgeImages runs. The same holds for
     * cashBackSummary, mapMarkerDataList and bestReviews.
     */
    private List<TravelBadgeImageVO> badgeImages;
    /**
     * Starts as an empty list from ListUtil. getPromotions hands out this same reference, not a
     * copy.
     */
    private List<String> promotions = ListUtil.newArrayList();
    private TravelWowCashBackSummaryVO cashBackSummary;
    private TravelLogDataInfo logDataInfo = new TravelLogDataInfo();
    private List<MapMarkerData> mapMarkerDataList;
    private TravelBestProductReviewVO bestReviews;
    @Nullable
    private TravelBestProductReviewVO agodaBestReviews;

    /**
     * Like the other strings, the local-language title and address default to empty.
     */
    private String localLanguageTitle = "";

    private String localLanguageAddress = "";

    /**
     * Null by default, and setVendorId accepts null.
     */
    @Nullable
    private String vendorId;

    /**
     * Private, so callers must go through create.
     */
    private TravelDetailAboveTheFoldAccommodationSource( ) {}

    public static TravelDetailAboveTheFoldAccommodationSource create( ){
        return new TravelDetailAboveTheFoldAccommodationSource();
    }

    public String getAddress() {
        return address;
    }

    @Nullable
    public TravelBestProductReviewVO getAgodaBestReviews() {
        return agodaBestReviews;
    }

    public List<TravelBadgeImageVO> getBadgeImages() {
        return badgeImages;
    }

    public TravelBestProductReviewVO getBestReviews() {
        return bestReviews;
    }

    public TravelWowCashBackSummaryVO getCashBackSummary() {
        return cashBackSummary;
    }

    public DisplayPriceAccommodationData getDisplayPriceAccommodationData() {
        return displayPriceAccommodationData;
    }

    public String getGrade() {
        return grade;
    }

    public String getLocalLanguageAddress() {
        return localLanguageAddress;
    }

    public String getLocalLanguageTitle() {
        return localLanguageTitle;
    }

    public TravelLogDataInfo getLogDataInfo() {
        return logDataInfo;
    }

    public List<MapMarkerData> getMapMarkerDataList() {
        return mapMarkerDataList;
    }

    public String getProductId() {
        return productId;
    }

    public List<String> getPromotions() {
        return promotions;
    }

    public ReviewRatingAccommodationData getReviewRatingData() {
        return reviewRatingData;
    }

    public ShareWishData getShareWishData() {
        return shareWishData;
    }

    public String getTitle() {
        return title;
    }

    @Nullable
    public String getVendorId() {
        return vendorId;
    }

    public String getVendorItemPackageId() {
        return vendorItemPackageId;
    }

    /**
     * Each setter stores the value as given and returns this, so calls chain, for example
     * create().setProductId(id).setTitle(t).
     */
    public TravelDetailAboveTheFoldAccommodationSource setAddress(String address) {
        this.address = address;
        return this;
    }

    @NonNull
    public TravelDetailAboveTheFoldAccommodationSource setAgodaBestReviews(@Nullable final TravelBestProductReviewVO agodaBestReviews) {
        this.agodaBestReviews = agodaBestReviews;
        return this;
    }

    public TravelDetailAboveTheFoldAccommodationSource setBadgeImages(List<TravelBadgeImageVO> badgeImages) {
        this.badgeImages = badgeImages;
        return this;
    }

    public TravelDetailAboveTheFoldAccommodationSource setBestReviews(TravelBestProductReviewVO bestReviews) {
        this.bestReviews = bestReviews;
        return this;
    }

    public TravelDetailAboveTheFoldAccommodationSource setCashBackSummary(TravelWowCashBackSummaryVO cashBackSummary) {
        this.cashBackSummary = cashBackSummary;
        return this;
    }

    public TravelDetailAboveTheFoldAccommodationSource setDisplayPriceAccommodationData(DisplayPriceAccommodationData displayPriceAccommodationData) {
        this.displayPriceAccommodationData = displayPriceAccommodationData;
        return this;
    }

    public TravelDetailAboveTheFoldAccommodationSource setGrade(String grade) {
        this.grade = grade;
        return this;
    }

    public TravelDetailAboveTheFoldAccommodationSource setLocalLanguageAddress(final String localLanguageAddress) {
        this.localLanguageAddress = localLanguageAddress;
        return this;
    }

    public TravelDetailAboveTheFoldAccommodationSource setLocalLanguageTitle(final String localLanguageTitle) {
        this.localLanguageTitle = localLanguageTitle;
        return this;
    }

    /**
     * Replacing the log info discards the default instance made with the object.
     */
    public TravelDetailAboveTheFoldAccommodationSource setLogDataInfo(TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;
        return this;
    }

    public TravelDetailAboveTheFoldAccommodationSource setMapMarkerDataList(List<MapMarkerData> mapMarkerDataList) {
        this.mapMarkerDataList = mapMarkerDataList;
        return this;
    }

    public TravelDetailAboveTheFoldAccommodationSource setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public TravelDetailAboveTheFoldAccommodationSource setPromotions(List<String> promotions) {
        this.promotions = promotions;
        return this;
    }

    public TravelDetailAboveTheFoldAccommodationSource setReviewRatingData(ReviewRatingAccommodationData reviewRatingData) {
        this.reviewRatingData = reviewRatingData;
        return this;
    }

    public TravelDetailAboveTheFoldAccommodationSource setShareWishData(ShareWishData shareWishData) {
        this.shareWishData = shareWishData;
        return this;
    }

    public TravelDetailAboveTheFoldAccommodationSource setTitle(String title) {
        this.title = title;
        return this;
    }

    @NonNull
    public TravelDetailAboveTheFoldAccommodationSource setVendorId(@Nullable String vendorId) {
        this.vendorId = vendorId;
        return this;
    }

    public TravelDetailAboveTheFoldAccommodationSource setVendorItemPackageId(String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
        return this;
    }

}
