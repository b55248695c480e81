/*
 * Holds the settings for writing a review: whether the seller is retail, the vendor id and seller
 * type, and template and submit URLs, several of which may be null. It is Serializable, so it can
 * be passed by Java serialisation. Its only derived value is isNormalTemplateType, which checks
 * onePageTemplateType.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;

public class ReviewWriteInfoVO implements Serializable, DTO {
    private boolean isRetail;
    private String vendorId;
    private String sellerTemplateUrl;
    private String sellerType;

    @Nullable
    private String modifyTemplateUrl;
    @Nullable
    private String onePageTemplateUrl;

    @Nullable
    private String onePageSubmitUrl;

    /**
     * serviceType has a getter but no setter, so only deserialisation fills it.
     */
    @Nullable
    private String serviceType;

    @Nullable
    private String writeReviewFrom;

    /**
     * This field has no getter or setter and is read only by isNormalTemplateType.
     */
    @Nullable
    private String onePageTemplateType;

    @Nullable
    public String getModifyTemplateUrl() {
        return modifyTemplateUrl;
    }

    @Nullable
    public String getOnePageSubmitUrl() {
        return onePageSubmitUrl;
    }

    @Nullable
    public String getOnePageTemplateUrl() {
        return onePageTemplateUrl;
    }

    public String getSellerTemplateUrl() {
        return sellerTemplateUrl;
    }

    public String getSellerType() {
        return sellerType;
    }

    @Nullable
    public String getServiceType() { return serviceType; }

    public String getVendorId() {
        return vendorId;
    }

    @Nullable
    public String getWriteReviewFrom() {
        return writeReviewFrom;
    }

    /**
     * True only for the exact, case-sensitive text "SELLER_FIRST", so "seller_first" gives false.
     * Calling equals on the literal makes a null type give false instead of throwing.
     */
    public boolean isNormalTemplateType() {
        return "SELLER_FIRST".equals(onePageTemplateType);
    }

    public boolean isRetail() {
        return isRetail;
    }

    public void setModifyTemplateUrl(@Nullable String modifyTemplateUrl) {
        this.modifyTemplateUrl = modifyTemplateUrl;
    }

    @VisibleForTesting
    public void setOnePageSubmitUrl(@Nullable String onePageSubmitUrl) {
        this.onePageSubmitUrl = onePageSubmitUrl;
    }

    public void setOnePageTemplateUrl(@Nullable String onePageTemplateUrl) {
        this.onePageTemplateUrl = onePageTemplateUrl;
    }

    public void setRetail(boolean retail) {
        isRetail = retail;
    }

    public void setSellerTemplateUrl(String sellerTemplateUrl) {
        this.sellerTemplateUrl = sellerTemplateUrl;
    }

    public void setSellerType(String sellerType) {
        this.sellerType = sellerType;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public void setWriteReviewFrom(@Nullable String writeReviewFrom) {
        this.writeReviewFrom = writeReviewFrom;
    }
}
