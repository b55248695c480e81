/*
 * Carries the request inputs for a collection list page: request URI, category id, paging key and
 * the onlyRocket flag. It extends Data and only stores values.
 */
package com.telvilia.mobile.domain.seller.sellermodel.clp;

import com.telvilia.mobile.domain.travel.common.model.dto.Data;

public class SellerCollectionListPageRequestData extends Data {
    private String requestUri = "";
    private String categoryId = "";
    /**
     * Empty until a caller sets a key.
     */
    private String nextPageKey = "";
    /**
     * Starts false until setOnlyRocket(true) is called.
     */
    private boolean onlyRocket;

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

    public String getNextPageKey() {
        return nextPageKey;
    }

    public void setNextPageKey(String nextPageKey) {
        this.nextPageKey = nextPageKey;
    }

    public boolean isOnlyRocket() {
        return onlyRocket;
    }

    public void setOnlyRocket(boolean onlyRocket) {
        this.onlyRocket = onlyRocket;
    }
}
