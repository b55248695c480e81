/*
 * Holds the values for the accommodation above-the-fold area of a travel detail page. Callers get
 * an instance from newInstance() and fill it through chained setters, each of which stores one
 * value and returns the same instance. The private constructor pre-fills reviewRatingData,
 * displayPrice and tags, and most text fields start as "", so those getters return a non-null
 * value until a caller overrides them. None of the setters checks its argument, so passing null
 * replaces a default with null.
 */
package com.telvilia.mobile.domain.travel.tdp.model;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.data.ReviewRatingAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.data.ShareWishData;
import com.telvilia.mobile.domain.travel.tdp.review.vo.TravelBestProductReviewVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackSummaryVO;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class TravelDetailAboveTheFoldAccommodationModel {
    /**
     * Starts as "" so a model built without setHeadline never holds null here, though
     * setHeadline(null) still stores null.
     */
    private String headline = "";
    private TravelWowCashBackSummaryVO wowCashBackSummary;
    private ShareWishData shareWish;
    private String badge = "";
    private DisplayPriceAccommodationData displayPrice;
    private String priceLabel = "";
    /**
     * A raw List with no element type; the constructor fills it from ListUtil.newArrayList(), and
     * setTags swaps the whole reference rather than adding to it.
     */
    private List tags;
    private String reviewCount = "";
    private ReviewRatingAccommodationData reviewRatingData;
    private String starRating = "";
    /**
     * Unlike the other text fields this has no "" default, so getSubtitle() returns null until
     * setSubtitle is called.
     */
    private String subtitle;
    /**
     * Starts null and is only written by setUnitList.
     */
    private List unitList;
    private TravelBestProductReviewVO bestReview;
    private TravelBestProductReviewVO topReview;
    /**
     * Starts null because the constructor does not fill it, so getRoomList() can return null.
     */
    private List roomList;
    private String labelText = "";
    private String footerText = "";
    /**
     * A primitive, so it reads false until setWowEnabled(true) runs.
     */
    private boolean wowEnabled;
    private TravelLogDataInfo logDataInfo;

    /**
     * Private, so instances come only from newInstance(); the three assignments give
     * getReviewRatingData, getDisplayPrice and getTags a value before any setter is used.
     */
    private TravelDetailAboveTheFoldAccommodationModel() {
        this.reviewRatingData = ReviewRatingAccommodationData.create();
        this.displayPrice = DisplayPriceAccommodationData.create();
        this.tags = ListUtil.newArrayList();
    }

    /**
     * Each call returns a new, separate instance, and nothing is cached or shared between calls.
     */
    public static TravelDetailAboveTheFoldAccommodationModel newInstance() {
        return new TravelDetailAboveTheFoldAccommodationModel();
    }

    public TravelDetailAboveTheFoldAccommodationModel setHeadline(String headline) {
        this.headline = headline;
        return this;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show through
     * getTags().
     */
    public TravelDetailAboveTheFoldAccommodationModel setTags(List tags) {
        this.tags = tags;
        return this;
    }

    public TravelDetailAboveTheFoldAccommodationModel setReviewRatingData(ReviewRatingAccommodationData reviewRatingData) {
        this.reviewRatingData = reviewRatingData;
        return this;
    }

    public TravelDetailAboveTheFoldAccommodationModel setShareWish(ShareWishData shareWish) {
        this.shareWish = shareWish;
        return this;
    }

    public TravelDetailAboveTheFoldAccommodationModel setReviewCount(String reviewCount) {
        this.reviewCount = reviewCount;
        return this;
    }

    public TravelDetailAboveTheFoldAccommodationModel setStarRating(String starRating) {
        this.starRating = starRating;
        return this;
    }

    public TravelDetailAboveTheFoldAccommodationModel setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public TravelDetailAboveTheFoldAccommodationModel setBadge(String badge) {
        this.badge = badge;
        return this;
    }

    /**
     * Null unless setTopReview was called, since no default is set for it.
     */
    public TravelBestProductReviewVO getTopReview() {
        return topReview;
    }

    public List getRoomList() {
        return roomList;
    }

    public TravelBestProductReviewVO getBestReview() {
        return bestReview;
    }

    public TravelWowCashBackSummaryVO getWowCashBackSummary() {
        return wowCashBackSummary;
    }

    public DisplayPriceAccommodationData getDisplayPrice() {
        return displayPrice;
    }

    public String getPriceLabel() {
        return priceLabel;
    }

    public String getFooterText() {
        return footerText;
    }

    public String getLabelText() {
        return labelText;
    }

    /**
     * Returns the stored reference, not a copy, so changes made through the returned list alter
     * this model.
     */
    public List getTags() {
        return tags;
    }

    public ReviewRatingAccommodationData getReviewRatingData() {
        return reviewRatingData;
    }

    public String getReviewCount() {
        return reviewCount;
    }

    public String getStarRating() {
        return starRating;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isWowEnabled() {
        return wowEnabled;
    }


    public TravelDetailAboveTheFoldAccommodationModel setTopReview(TravelBestProductReviewVO topReview) {
        this.topReview = topReview;
        return this;
    }

    public TravelDetailAboveTheFoldAccommodationModel setRoomList(List roomList) {
        this.roomList = roomList;
        return this;
    }

    public TravelDetailAboveTheFoldAccommodationModel setBestReview(TravelBestProductReviewVO bestReview) {
        this.bestReview = bestReview;
        return this;
    }

    public TravelDetailAboveTheFoldAccommodationModel setWowCashBackSummary(TravelWowCashBackSummaryVO wowCashBackSummary) {
        this.wowCashBackSummary = wowCashBackSummary;
        return this;
    }

    /**
     * A null argument replaces the object made in the constructor, after which getDisplayPrice()
     * returns null.
     */
    public TravelDetailAboveTheFoldAccommodationModel setDisplayPrice(DisplayPriceAccommodationData displayPrice) {
        this.displayPrice = displayPrice;
        return this;
    }

    public TravelDetailAboveTheFoldAccommodationModel setPriceLabel(String priceLabel) {
        this.priceLabel = priceLabel;
        return this;
    }

    public TravelDetailAboveTheFoldAccommodationModel setFooterText(String footerText) {
        this.footerText = footerText;
        return this;
    }

    public TravelDetailAboveTheFoldAccommodationModel setLabelText(String labelText) {
        this.labelText = labelText;
        return this;
    }

    public TravelDetailAboveTheFoldAccommodationModel setLogDataInfo(TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;
        return this;
    }

    public TravelDetailAboveTheFoldAccommodationModel setUnitList(List unitList) {
        this.unitList = unitList;
        return this;
    }

    /**
     * Returns this like the other setters, so the flag can be set in the middle of a setter chain.
     */
    public TravelDetailAboveTheFoldAccommodationModel setWowEnabled(boolean wowEnabled) {
        this.wowEnabled = wowEnabled;
        return this;
    }
}
