/*
 * Holds the request data for a page listing other sellers' items: URL, product id, display
 * category code, chosen insurance codes, availability status and log info. The constructor gives
 * url, statusData and logDataInfo non-null starting values, while productId and
 * displayCategoryCode start null. Every setter replaces its field directly and accepts null, so
 * those starting values are not guaranteed once a setter has run.
 */
package com.telvilia.mobile.domain.travel.tdp.data;

import com.telvilia.mobile.domain.travel.common.model.dto.Data;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class TravelOtherSellerItemListPageRequestData extends Data {
    private String url;
    private String productId;
    private String displayCategoryCode;
    /**
     * Initialized at the field, before the constructor body runs, so the list is in place even
     * though the constructor does not touch it.
     */
    private List<String> selectedInsuranceCodes = ListUtil.newArrayList();
    private AvailabilityStatusData statusData;
    private TravelLogDataInfo logDataInfo;

    public TravelOtherSellerItemListPageRequestData() {
        this.url = "";
        // Starts from the empty status and a new log info object, so readers of an untouched
        // instance get objects rather than null.
        this.statusData = AvailabilityStatusData.empty();
        this.logDataInfo = new TravelLogDataInfo();
    }

    public String getDisplayCategoryCode() {
        return displayCategoryCode;
    }

    public TravelLogDataInfo getLogDataInfo() {
        return logDataInfo;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes codes changes this
     * request's state.
     */
    public List<String> getSelectedInsuranceCodes() {
        return selectedInsuranceCodes;
    }

    public AvailabilityStatusData getStatusData() {
        return statusData;
    }

    public String getUrl() {
        return url;
    }

    public void setDisplayCategoryCode(String displayCategoryCode) {
        this.displayCategoryCode = displayCategoryCode;
    }

    public void setLogDataInfo(TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list affect this object.
     */
    public void setSelectedInsuranceCodes(List<String> selectedInsuranceCodes) {
        this.selectedInsuranceCodes = selectedInsuranceCodes;
    }

    public void setStatusData(AvailabilityStatusData statusData) {
        this.statusData = statusData;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
