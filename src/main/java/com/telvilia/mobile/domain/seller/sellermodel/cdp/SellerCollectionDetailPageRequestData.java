/*
 * Carries the request inputs for a seller collection detail page: a request URI, a collection id,
 * a vendor id and a paging key. It extends Data and adds only plain getters and setters. All four
 * fields start as empty strings, so getters return "" rather than null until set.
 */
package com.telvilia.mobile.domain.seller.sellermodel.cdp;

import com.telvilia.mobile.domain.travel.common.model.dto.Data;

public class SellerCollectionDetailPageRequestData extends Data {
    private String requestUri = "";
    private String collectionId = "";
    private String vendorId = "";
    /**
     * Empty by default; setters store whatever they are given, null included.
     */
    private String nextPageKey = "";

    public String getRequestUri() {
        return requestUri;
    }

    public void setRequestUri(String requestUri) {
        this.requestUri = requestUri;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getNextPageKey() {
        return nextPageKey;
    }

    public void setNextPageKey(String nextPageKey) {
        this.nextPageKey = nextPageKey;
    }
}
