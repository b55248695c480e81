/*
 * Holds the main header data of a travel detail page: product, brand and seller names, thumbnail
 * URL, availability status, headline, bottom text, coupon text and log data. Instances come only
 * from create() through a private constructor. Every field starts null, including
 * availabilityStatus, which, unlike in the item list models, has no AvailabilityStatusData.empty()
 * default. Each setter stores its argument unchanged and returns this, so a whole header can be
 * built in one chain.
 */
package com.telvilia.mobile.domain.travel.tdp.model;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;

public class TravelDetailPageMainModel {
    private String productName;
    private String brandName;
    private String sellerName;
    private String thumbnailUrl;
    private AvailabilityStatusData availabilityStatus;
    private String headline;
    private String bottomText;
    private String couponText;
    private TravelLogDataInfo logData;

    /**
     * Private so that create() is the only way to obtain an instance from outside this class.
     */
    private TravelDetailPageMainModel() {
    }

    public static TravelDetailPageMainModel create() {
        return new TravelDetailPageMainModel();
    }

    public String getCouponText() {
        return couponText;
    }

    public TravelLogDataInfo getLogData() {
        return logData;
    }

    public String getProductName() {
        return productName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    /**
     * Returns null unless setAvailabilityStatus was called, so callers must handle a missing
     * status.
     */
    public AvailabilityStatusData getAvailabilityStatus() {
        return availabilityStatus;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getHeadline() {
        return headline;
    }

    public TravelDetailPageMainModel setCouponText(String couponText) {
        this.couponText = couponText;
        return this;
    }

    public TravelDetailPageMainModel setLogData(TravelLogDataInfo logData) {
        this.logData = logData;
        return this;
    }

    public TravelDetailPageMainModel setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public TravelDetailPageMainModel setBrandName(String brandName) {
        this.brandName = brandName;
        return this;
    }

    public TravelDetailPageMainModel setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
        return this;
    }

    public TravelDetailPageMainModel setAvailabilityStatus(
            AvailabilityStatusData availabilityStatus) {
        this.availabilityStatus = availabilityStatus;
        return this;
    }

    public TravelDetailPageMainModel setSellerName(String sellerName) {
        this.sellerName = sellerName;
        return this;
    }

    public TravelDetailPageMainModel setHeadline(String headline) {
        this.headline = headline;
        return this;
    }

    public TravelDetailPageMainModel setBottomText(String bottomText) {
        this.bottomText = bottomText;
        return this;
    }
}
