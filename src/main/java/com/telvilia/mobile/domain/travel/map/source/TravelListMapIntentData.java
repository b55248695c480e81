/*
 * Serializable intent payload that extends BaseIntentData with log data, a map boundary,
 * availability status and a search condition. All four fields are null until set and are returned
 * exactly as stored. Only setStatusData returns the instance, so it alone can be chained with
 * further calls.
 */
package com.telvilia.mobile.domain.travel.map.source;

import com.telvilia.mobile.common.domainmodel.product.source.BaseIntentData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelMapBoundaryVO;
import com.telvilia.mobile.domain.travel.model.TravelSearchCondition;

import java.io.Serializable;

public class TravelListMapIntentData extends BaseIntentData implements Serializable {
    private TravelLogDataInfo logDataInfo;
    private TravelMapBoundaryVO mapBoundary;
    private AvailabilityStatusData statusData;
    private TravelSearchCondition travelSearchCondition;

    public TravelLogDataInfo getLogDataInfo() {
        return logDataInfo;
    }

    public TravelMapBoundaryVO getMapBoundary() {
        return mapBoundary;
    }

    public AvailabilityStatusData getStatusData() {
        return statusData;
    }

    public TravelSearchCondition getTravelSearchCondition() {
        return travelSearchCondition;
    }

    public void setLogDataInfo(TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;
    }

    public void setMapBoundary(final TravelMapBoundaryVO mapBoundary) {
        this.mapBoundary = mapBoundary;
    }

    /**
     * Returns this so the status can be set while building the data, for example new
     * TravelListMapIntentData().setStatusData(status).
     */
    public TravelListMapIntentData setStatusData(final AvailabilityStatusData statusData) {
        this.statusData = statusData;
        return this;
    }

    public void setTravelSearchCondition(TravelSearchCondition travelSearchCondition) {
        this.travelSearchCondition = travelSearchCondition;
    }
}
