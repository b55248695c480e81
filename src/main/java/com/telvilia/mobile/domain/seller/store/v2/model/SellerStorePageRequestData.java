/*
 * Carries the parameters for a seller store page request from the caller to the interactors. Every
 * string starts as "" and both booleans start as true, so an untouched instance makes an
 * interactor use its own default path, and its empty nextPageKey makes it reset for a first-page
 * load. It inherits from Data.
 */
package com.telvilia.mobile.domain.seller.store.v2.model;

import com.telvilia.mobile.domain.travel.common.model.dto.Data;

public class SellerStorePageRequestData extends Data {

    /**
     * When false, the interactors send an empty outboundShippingPlaceId instead of the stored one.
     */
    private boolean isCheckedPlace = true;
    /**
     * When empty, each interactor falls back to its own default path.
     */
    private String requestUri = "";
    private String vendorId = "";
    private String brandKey = "";
    private String searchKeyword = "";
    private String currentSortKey = "";

    /**
     * Sent by the interactors as the text "true" or "false".
     */
    private boolean scpLanding = true;
    private String outboundShippingPlaceId = "";
    /**
     * When non-empty, the main and sub-category interactors send these filters and leave out
     * keyword and sort.
     */
    private String selectedFilters = "";

    /**
     * Empty means a first page: the interactors reset their deal list module before sending.
     */
    private String nextPageKey = "";

    /**
     * Appended directly to the sub-category path; for example, "45" ends the default path with
     * ".../components/45".
     */
    private String categoryId = "";

    public String getRequestUri() {
        return requestUri;
    }

    public void setRequestUri(String requestUri) {
        this.requestUri = requestUri;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getBrandKey() {
        return brandKey;
    }

    public void setBrandKey(String brandKey) {
        this.brandKey = brandKey;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public String getCurrentSortKey() {
        return currentSortKey;
    }

    public void setCurrentSortKey(String currentSortKey) {
        this.currentSortKey = currentSortKey;
    }

    public String getOutboundShippingPlaceId() {
        return outboundShippingPlaceId;
    }

    public void setOutboundShippingPlaceId(String outboundShippingPlaceId) {
        this.outboundShippingPlaceId = outboundShippingPlaceId;
    }

    public String getSelectedFilters() {
        return selectedFilters;
    }

    public void setSelectedFilters(String selectedFilters) {
        this.selectedFilters = selectedFilters;
    }

    public String getNextPageKey() {
        return nextPageKey;
    }

    public void setNextPageKey(String nextPageKey) {
        this.nextPageKey = nextPageKey;
    }

    public boolean isScpLanding() {
        return scpLanding;
    }

    public void setScpLanding(boolean scpLanding) {
        this.scpLanding = scpLanding;
    }

    public boolean isCheckedPlace() {
        return isCheckedPlace;
    }

    /**
     * The setter name drops the "is" prefix that the field carries; the getter is isCheckedPlace.
     */
    public void setCheckedPlace(boolean checkedPlace) {
        isCheckedPlace = checkedPlace;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
