/*
 * Carries the request URI and category id for the main collection list page as plain values,
 * extending Data. Both fields start as empty strings.
 */
package com.telvilia.mobile.domain.seller.sellermodel.clp;

import com.telvilia.mobile.domain.travel.common.model.dto.Data;

public class SellerCollectionListMainPageRequestData extends Data {
    private String requestUri = "";
    private String categoryId = "";

    public String getRequestUri() {
        return requestUri;
    }

    public void setRequestUri(String requestUri) {
        this.requestUri = requestUri;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
