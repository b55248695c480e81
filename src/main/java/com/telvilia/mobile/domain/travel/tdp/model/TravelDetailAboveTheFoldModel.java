/*
 * Holds the values for the general above-the-fold area of a travel detail page. Callers create it
 * with newInstance() and fill it with chained setters, each of which stores one value and returns
 * the same instance. The private constructor fills nine of the thirteen list fields plus
 * reviewRating and displayPrice, and title and subtitle start as "". headerList, photoList,
 * reviewList and couponList start null, as do the review, cash-back, share, product type and log
 * values. Getters hand back the stored references directly, so a caller editing a returned list
 * changes the model.
 */
package com.telvilia.mobile.domain.travel.tdp.model;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceData;
import com.telvilia.mobile.domain.travel.tdp.data.ReviewRatingData;
import com.telvilia.mobile.domain.travel.tdp.data.ShareWishData;
import com.telvilia.mobile.domain.travel.tdp.review.vo.TravelBestProductReviewVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackSummaryVO;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class TravelDetailAboveTheFoldModel {
    private String title = "";
    private String subtitle = "";
    private DisplayPriceData displayPrice;
    private ReviewRatingData reviewRating;
    private TravelWowCashBackSummaryVO wowCashBackSummary;
    private TravelBestProductReviewVO bestReview;
    /**
     * All list fields are raw List types, so element types are not checked here and every caller
     * must agree on what each list holds.
     */
    private List tagList;
    private List headerList;
    private List photoList;
    private List infoList;
    private List bannerList;
    private List footerList;
    private List couponList;
    private List promoList;
    private List noticeList;
    private List reviewList;
    private List faqList;
    private List recommendList;
    private List relatedList;
    private ShareWishData shareWish;

    /**
     * Stays null until setProductType is called, so getProductType() can return null.
     */
    private TravelProductType productType;
    /**
     * A primitive, so it reads false until setVisible(true) runs.
     */
    private boolean visible;
    private TravelLogDataInfo logDataInfo;

    /**
     * Lists created here are never null on a fresh instance. None of these assignments reads
     * another field, so their order does not matter.
     */
    private TravelDetailAboveTheFoldModel() {
        this.tagList = ListUtil.newArrayList();
        this.infoList = ListUtil.newArrayList();
        this.noticeList = ListUtil.newArrayList();
        this.reviewRating = ReviewRatingData.create();
        this.displayPrice = DisplayPriceData.create();
        this.bannerList = ListUtil.newArrayList();
        this.footerList = ListUtil.newArrayList();
        this.promoList = ListUtil.newArrayList();
        this.relatedList = ListUtil.newArrayList();
        this.faqList = ListUtil.newArrayList();
        this.recommendList = ListUtil.newArrayList();
    }

    /**
     * Each call builds a fresh instance, so two models share a list only when a caller passes the
     * same list to both.
     */
    public static TravelDetailAboveTheFoldModel newInstance() {
        return new TravelDetailAboveTheFoldModel();
    }

    /**
     * Stores the argument as given, with no null check and no copy.
     */
    public TravelDetailAboveTheFoldModel setCouponList(List couponList) {
        this.couponList = couponList;
        return this;
    }

    public TravelDetailAboveTheFoldModel setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public TravelDetailAboveTheFoldModel setPhotoList(List photoList) {
        this.photoList = photoList;
        return this;
    }

    /**
     * Overwrites the "" default, and null is stored as given.
     */
    public TravelDetailAboveTheFoldModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public TravelDetailAboveTheFoldModel setProductType(TravelProductType productType) {
        this.productType = productType;
        return this;
    }

    public TravelDetailAboveTheFoldModel setBannerList(List bannerList) {
        this.bannerList = bannerList;
        return this;
    }

    public TravelDetailAboveTheFoldModel setPromoList(List promoList) {
        this.promoList = promoList;
        return this;
    }

    /**
     * Passing null undoes the value from ReviewRatingData.create() in the constructor, so
     * getReviewRating() may then return null.
     */
    public TravelDetailAboveTheFoldModel setReviewRating(ReviewRatingData reviewRating) {
        this.reviewRating = reviewRating;
        return this;
    }

    public TravelDetailAboveTheFoldModel setShareWish(ShareWishData shareWish) {
        this.shareWish = shareWish;
        return this;
    }

    public TravelDetailAboveTheFoldModel setInfoList(List infoList) {
        this.infoList = infoList;
        return this;
    }

    public TravelDetailAboveTheFoldModel setNoticeList(List noticeList) {
        this.noticeList = noticeList;
        return this;
    }

    public TravelDetailAboveTheFoldModel setRecommendList(List recommendList) {
        this.recommendList = recommendList;
        return this;
    }

    public TravelDetailAboveTheFoldModel setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    /**
     * Null unless setReviewList was called, since the constructor does not create reviewList.
     */
    public List getReviewList() {
        return reviewList;
    }

    public List getFaqList() {
        return faqList;
    }

    public TravelBestProductReviewVO getBestReview() {
        return bestReview;
    }

    public TravelWowCashBackSummaryVO getWowCashBackSummary() {
        return wowCashBackSummary;
    }

    public List getRelatedList() {
        return relatedList;
    }

    public DisplayPriceData getDisplayPrice() {
        return displayPrice;
    }

    public List getTagList() {
        return tagList;
    }

    /**
     * Null until setHeaderList runs, because the constructor does not create this list.
     */
    public List getHeaderList() {
        return headerList;
    }

    /**
     * Null until setPhotoList runs, because the constructor does not create this list.
     */
    public List getPhotoList() {
        return photoList;
    }

    public TravelProductType getProductType() {
        return productType;
    }

    /**
     * Never null on a new instance, but it becomes null if setBannerList(null) is called.
     */
    public List getBannerList() {
        return bannerList;
    }

    public ReviewRatingData getReviewRating() {
        return reviewRating;
    }

    public List getInfoList() {
        return infoList;
    }

    public List getNoticeList() {
        return noticeList;
    }

    public List getRecommendList() {
        return recommendList;
    }

    public boolean isVisible() {
        return visible;
    }

    public TravelDetailAboveTheFoldModel setReviewList(List reviewList) {
        this.reviewList = reviewList;
        return this;
    }

    public TravelDetailAboveTheFoldModel setFaqList(List faqList) {
        this.faqList = faqList;
        return this;
    }

    public TravelDetailAboveTheFoldModel setBestReview(TravelBestProductReviewVO bestReview) {
        this.bestReview = bestReview;
        return this;
    }

    public TravelDetailAboveTheFoldModel setWowCashBackSummary(TravelWowCashBackSummaryVO wowCashBackSummary) {
        this.wowCashBackSummary = wowCashBackSummary;
        return this;
    }

    public TravelDetailAboveTheFoldModel setRelatedList(List relatedList) {
        this.relatedList = relatedList;
        return this;
    }

    public TravelDetailAboveTheFoldModel setDisplayPrice(DisplayPriceData displayPrice) {
        this.displayPrice = displayPrice;
        return this;
    }

    public TravelDetailAboveTheFoldModel setTagList(List tagList) {
        this.tagList = tagList;
        return this;
    }

    public TravelDetailAboveTheFoldModel setHeaderList(List headerList) {
        this.headerList = headerList;
        return this;
    }

    /**
     * Stores the object as given; unlike the setLogDataInfo methods of the two contents models, it
     * does not change the object's log label.
     */
    public TravelDetailAboveTheFoldModel setLogDataInfo(TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;
        return this;
    }
}
