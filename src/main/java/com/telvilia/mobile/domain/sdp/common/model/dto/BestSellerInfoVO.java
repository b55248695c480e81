/*
 * Carries best-seller display data for a product: badge and arrow image URLs, a category id and
 * name, a text, a scheme URI and a flag. Only the category id and scheme URI have setters. The
 * other fields are read-only here and stay null, or false for the flag, unless they are filled
 * some other way.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.foundation.dto.DTO;

public class BestSellerInfoVO implements DTO {
    private String bestSellerBadgeUrl;
    private String bestSellerArrowUrl;
    /**
     * Boxed Long, so getBestSellerCategoryId can return null.
     */
    private Long bestSellerCategoryId;
    private String bestSellerCategory;
    private String bestSellerText;
    private String schemeUri;

    private boolean bestSeller;

    public boolean isBestSeller() {
        return bestSeller;
    }

    public String getBestSellerBadgeUrl() {
        return bestSellerBadgeUrl;
    }

    public String getBestSellerArrowUrl() {
        return bestSellerArrowUrl;
    }

    public Long getBestSellerCategoryId() {
        return bestSellerCategoryId;
    }

    public String getBestSellerText() {
        return bestSellerText;
    }

    public String getBestSellerCategory() {
        return bestSellerCategory;
    }

    public void setBestSellerCategoryId(Long bestSellerCategoryId) {
        this.bestSellerCategoryId = bestSellerCategoryId;
    }

    public String getSchemeUri() {
        return schemeUri;
    }

    public void setSchemeUri(String schemeUri) {
        this.schemeUri = schemeUri;
    }
}
