/*
 * Carries the list page launch data through an intent bundle: create() gives an empty instance,
 * the chainable setters fill it, and the getters read it back. Fields that are never set stay
 * null, or false for the search ads flag. Because the class is Serializable, it can only be
 * written when every non-null field value is serializable too.
 */
package com.telvilia.mobile.domain.travel.common.model;

import com.telvilia.mobile.common.domainmodel.product.source.BaseIntentData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;

import java.io.Serializable;

public class TravelListPageIntentData extends BaseIntentData implements Serializable {
    private TravelSearchCondition travelSearchCondition;
    private AvailabilityStatusData statusData;
    private boolean fromSearchAds;
    private TravelLogDataInfo logDataInfo;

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

    /**
     * Setters return this so they can be chained off create(), as the list page intent builder
     * does.
     */
    public TravelListPageIntentData setFromSearchAds(boolean fromSearchAds) {
        this.fromSearchAds = fromSearchAds;
        return this;
    }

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
