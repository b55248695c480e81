/*
 * Serializable holder that pairs a list of map markers with a single MapMarkerDecoInfo; both
 * fields stay null until set and are returned exactly as stored.
 */
package com.telvilia.mobile.domain.travel.map.source;

import java.io.Serializable;
import java.util.List;

public class MapMarkerDataInfo implements Serializable {
    private MapMarkerDecoInfo decoInfo;
    private List<MapMarkerData> markers;

    public MapMarkerDecoInfo getDecoInfo() {
        return decoInfo;
    }

    public List<MapMarkerData> getMarkers() {
        return markers;
    }

    public void setDecoInfo(MapMarkerDecoInfo decoInfo) {
        this.decoInfo = decoInfo;
    }

    public void setMarkers(List<MapMarkerData> markers) {
        this.markers = markers;
    }
}
