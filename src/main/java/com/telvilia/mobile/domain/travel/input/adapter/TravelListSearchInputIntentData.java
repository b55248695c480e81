/*
 * Bundles what the travel search input screen is given: the current search condition, why the
 * screen opened, an optional category item, availability and log data, three flags and a preset
 * link. It is a plain holder with no logic, so it does no checking or defaulting beyond Java's
 * field defaults. Java serialization of it succeeds only if every non-null field value is
 * serializable too; otherwise it throws NotSerializableException.
 */
package com.telvilia.mobile.domain.travel.input.adapter;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.input.TravelSearchInputReason;
import com.telvilia.mobile.domain.travel.input.vo.TravelAutoCompleteCategoryItemVO;
import com.telvilia.mobile.domain.travel.model.TravelSearchCondition;

import java.io.Serializable;

public class TravelListSearchInputIntentData implements Serializable {
    private TravelSearchCondition searchCondition;
    /**
     * TravelSearchInputReason.isGateway tells whether this is one of the gateway values; a null
     * reason counts as not gateway.
     */
    private TravelSearchInputReason reason;
    private TravelAutoCompleteCategoryItemVO categoryItem;
    private AvailabilityStatusData statusData;
    private TravelLogDataInfo logDataInfo;
    /**
     * The three boolean flags stay false unless their setters are called.
     */
    private boolean existTab;
    private boolean fromGatewayHome;
    private boolean moveToListWhenFinish;
    private String presetLink;

    public TravelAutoCompleteCategoryItemVO getCategoryItem() {
        return categoryItem;
    }

    public TravelLogDataInfo getLogDataInfo() {
        return logDataInfo;
    }

    public String getPresetLink() {
        return presetLink;
    }

    public TravelSearchInputReason getReason() {
        return reason;
    }

    public TravelSearchCondition getSearchCondition() {
        return searchCondition;
    }

    public AvailabilityStatusData getStatusData() {
        return statusData;
    }

    public boolean isFromGatewayHome() {
        return fromGatewayHome;
    }

    public boolean isMoveToListWhenFinish() {
        return moveToListWhenFinish;
    }

    public void setCategoryItem(TravelAutoCompleteCategoryItemVO categoryItem) {
        this.categoryItem = categoryItem;
    }

    public void setExistTab(boolean existTab) {
        this.existTab = existTab;
    }

    public void setFromGatewayHome(boolean fromGatewayHome) {
        this.fromGatewayHome = fromGatewayHome;
    }

    public void setLogDataInfo(TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;
    }

    public void setMoveToListWhenFinish(boolean moveToListWhenFinish) {
        this.moveToListWhenFinish = moveToListWhenFinish;
    }

    public void setPresetLink(final String presetLink) {
        this.presetLink = presetLink;
    }

    public void setReason(TravelSearchInputReason reason) {
        this.reason = reason;
    }

    public void setSearchCondition(TravelSearchCondition searchCondition) {
        this.searchCondition = searchCondition;
    }

    public void setStatusData(AvailabilityStatusData statusData) {
        this.statusData = statusData;
    }

}
