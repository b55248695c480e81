/*
 * Serializable bundle of inputs for a travel list page: logging info, availability status, a
 * search condition and whether the user came from search ads. It is built through create() and
 * setters that each return the same instance, so calls chain, as in
 * create().setStatusData(s).setFromSearchAds(true). Nothing is validated, and unset fields stay
 * null, or false for the flag. Java serialization also walks the referenced objects, so their
 * types must be Serializable too.
 */
package com.telvilia.mobile.domain.travel.model;

import com.telvilia.mobile.common.domainmodel.product.source.BaseIntentData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;

import java.io.Serializable;

public class TravelListPageIntentData extends BaseIntentData implements Serializable {

    private TravelLogDataInfo logDataInfo;
    private AvailabilityStatusData statusData;
    private TravelSearchCondition travelSearchCondition;
    /**
     * Stays false unless setFromSearchAds(true) is called.
     */
    private boolean fromSearchAds;

    public static TravelListPageIntentData create() {
        return new TravelListPageIntentData();
    }

    public TravelLogDataInfo getLogDataInfo() {
        return logDataInfo;
    }

    public AvailabilityStatusData getStatusData() {
        return statusData;
    }

    public TravelSearchCondition getTravelSearchCondition() {
        return travelSearchCondition;
    }

    public boolean isFromSearchAds() {
        return fromSearchAds;
    }

    public TravelListPageIntentData setFromSearchAds(boolean fromSearchAds) {
        this.fromSearchAds = fromSearchAds;
        return this;
    }

    /**
     * Stores the reference as given, with no copy or null check; returning this keeps the chain
     * going.
     */
    public TravelListPageIntentData setLogDataInfo(TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;
        return this;
    }

    public TravelListPageIntentData setStatusData(AvailabilityStatusData statusData) {
        this.statusData = statusData;
        return this;
    }

    public TravelListPageIntentData setTravelSearchCondition(TravelSearchCondition travelSearchCondition) {
        this.travelSearchCondition = travelSearchCondition;
        return this;
    }
}
