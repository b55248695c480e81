/*
 * Holds the state behind the travel detail map screen: title, subtitle, product code, source name,
 * markers and log data. The constructor gives every field a non-null default, so reads before any
 * setter return empty strings, an empty list or a fresh TravelLogDataInfo.
 */
package com.telvilia.mobile.domain.travel.map.source;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.legacy.guell.model.TravelMvpBaseModelModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class TravelDetailMapModel implements TravelMvpBaseModelModel {
    private List<MapMarkerData> markers;
    private TravelLogDataInfo logDataInfo;
    private String productCode;
    private String title;
    private String subtitle;
    private String sourceName;

    public TravelDetailMapModel() {
        this.title = "";
        this.productCode = "";
        this.sourceName = "";
        this.subtitle = "";
        this.markers = new ArrayList<>();
        this.logDataInfo = new TravelLogDataInfo();
    }

    public List<MapMarkerData> getMarkers() {
        return markers;
    }

    public TravelLogDataInfo getLogDataInfo() {
        return logDataInfo;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSourceName() {
        return sourceName;
    }

    /**
     * Keeps its own list, which is cleared and then refilled by copying the given elements; a null
     * or empty argument leaves the model with an empty list, and later changes to the caller's
     * list do not show here.
     */
    public void setMarkers(List<MapMarkerData> markers) {
        this.markers.clear();
        if (CollectionUtil.isEmpty(markers)) {
            return;
        }
        this.markers.addAll(markers);
    }

    /**
     * A null value is stored as is rather than replaced by a default; a non-null one is stamped
     * with the map log label on the caller's own object.
     */
    public void setLogDataInfo(final TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;
        if (logDataInfo != null) {
            this.logDataInfo.setLogLabel("tdp_map");
        }
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
}
