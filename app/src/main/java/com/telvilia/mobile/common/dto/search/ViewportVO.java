/*
 * Serializable value object holding two MapLocationVO corners, northeast and southwest. Each
 * corner is set and read on its own; both start null, and nothing here checks that they are set or
 * how they relate.
 */
package com.telvilia.mobile.common.dto.search;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class ViewportVO implements Serializable, VO {

    private static final long serialVersionUID = 7828833956964061465L;

    private MapLocationVO northeast;
    private MapLocationVO southwest;

    public ViewportVO() {
    }

    public MapLocationVO getNortheast() {
        return northeast;
    }

    public MapLocationVO getSouthwest() {
        return southwest;
    }

    public void setNortheast(MapLocationVO northeast) {
        this.northeast = northeast;
    }

    public void setSouthwest(MapLocationVO southwest) {
        this.southwest = southwest;
    }

}
