/*
 * Serializable intent payload for the gateway search input screen, holding a search condition,
 * availability status and log data plus two flags: whether the screen was reached from a list and
 * whether to move to a list when finished. Every field starts null or false and is set on its own.
 */
package com.telvilia.mobile.domain.travel.dto.gateway.source;

import com.telvilia.mobile.common.domainmodel.product.source.BaseIntentData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.model.TravelSearchCondition;

import java.io.Serializable;

public class TravelGatewaySearchInputIntentData extends BaseIntentData implements Serializable {
    private TravelLogDataInfo logDataInfo;
    private TravelSearchCondition searchCondition;
    private AvailabilityStatusData statusData;
    private boolean moveToListWhenFinish;
    /**
     * False by default and written only through setFromList.
     */
    private boolean isFromList;

    public TravelGatewaySearchInputIntentData() {
    }

    public TravelLogDataInfo getLogDataInfo() {
        return logDataInfo;
    }

    public TravelSearchCondition getSearchCondition() {
        return searchCondition;
    }

    public AvailabilityStatusData getStatusData() {
        return statusData;
    }

    public boolean isFromList() {
        return isFromList;
    }

    public boolean isMoveToListWhenFinish() {
        return moveToListWhenFinish;
    }

    /**
     * Only this setter returns this; the others return void, so after setFromList at most one
     * other setter can follow in a chain, as its last call.
     */
    public TravelGatewaySearchInputIntentData setFromList(boolean fromList) {
        isFromList = fromList;
        return this;
    }

    public void setLogDataInfo(TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;
    }

    public void setMoveToListWhenFinish(boolean moveToListWhenFinish) {
        this.moveToListWhenFinish = moveToListWhenFinish;
    }

    public void setSearchCondition(TravelSearchCondition searchCondition) {
        this.searchCondition = searchCondition;
    }

    public void setStatusData(AvailabilityStatusData statusData) {
        this.statusData = statusData;
    }
}
