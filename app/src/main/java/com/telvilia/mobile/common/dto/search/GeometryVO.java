/*
 * Serializable pair of a map location and a viewport, held in plain fields with getters and
 * setters; each stays null until its setter runs.
 */
package com.telvilia.mobile.common.dto.search;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class GeometryVO implements Serializable, VO {
    /**
     * Fixed id: serialized forms stay compatible only while this value is unchanged.
     */
    private static final long serialVersionUID = 7828833956964061465L;

    private MapLocationVO location;

    private ViewportVO viewport;

    public MapLocationVO getLocation() {
        return location;
    }

    public ViewportVO getViewport() {
        return viewport;
    }

    public void setLocation(MapLocationVO location) {
        this.location = location;
    }

    public void setViewport(ViewportVO viewport) {
        this.viewport = viewport;
    }
}
