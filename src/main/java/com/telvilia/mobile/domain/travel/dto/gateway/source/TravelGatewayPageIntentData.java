/*
 * Serializable intent payload for opening the travel gateway page, carrying a search condition,
 * availability status, log data and a flag for arrival from search ads. Its setters return the
 * same instance, so a caller can build it in one chain that starts from create(). No field is
 * required: each stays null, or false for the flag, until it is set.
 */
package com.telvilia.mobile.domain.travel.dto.gateway.source;

import com.telvilia.mobile.common.domainmodel.product.source.BaseIntentData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.model.TravelSearchCondition;

import java.io.Serializable;

public class TravelGatewayPageIntentData extends BaseIntentData implements Serializable {
    private boolean fromSearchAds;
    private TravelLogDataInfo logDataInfo;
    private AvailabilityStatusData statusData;
    private TravelSearchCondition travelSearchCondition;

    /**
     * Gives the same result as the public no-argument constructor, a blank object whose setters
     * can then be chained.
     */
    public static TravelGatewayPageIntentData create() {
        return new TravelGatewayPageIntentData();
    }

    public TravelGatewayPageIntentData() {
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
     * Returns this so the next setter can be called directly on the result.
     */
    public TravelGatewayPageIntentData setFromSearchAds(boolean fromSearchAds) {
        this.fromSearchAds = fromSearchAds;
        return this;
    }

    public TravelGatewayPageIntentData setLogDataInfo(TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;
        return this;
    }

    public TravelGatewayPageIntentData setStatusData(AvailabilityStatusData statusData) {
        this.statusData = statusData;
        return this;
    }

    public TravelGatewayPageIntentData setTravelSearchCondition(TravelSearchCondition travelSearchCondition) {
        this.travelSearchCondition = travelSearchCondition;
        return this;
    }
}
