/*
 * Describes a rectangular map area by two TravelLatLngVO corners, built either through create or
 * through the setters; isEmpty reports whether both corners are present.
 */
package com.telvilia.mobile.domain.travel.common.model.dto.tlp;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

/**
 * @description : LATLNG BOX 값
 */

public class TravelMapBoundaryVO implements VO, Serializable {

    private TravelLatLngVO topLeft;
    private TravelLatLngVO bottomRight;

    public static TravelMapBoundaryVO create(TravelLatLngVO topLeft, TravelLatLngVO bottomRight) {
        TravelMapBoundaryVO vo = new TravelMapBoundaryVO();
        vo.setTopLeft(topLeft);
        vo.setBottomRight(bottomRight);
        return vo;
    }

    public TravelLatLngVO getBottomRight() {
        return bottomRight;
    }

    public TravelLatLngVO getTopLeft() {
        return topLeft;
    }

    /**
     * Checks presence only: true if either corner is null. Corner order and equal points are never
     * checked, so any two non-null corners count as a box.
     */
    public boolean isEmpty() {
        return topLeft == null || bottomRight == null;
    }

    public boolean isNotEmpty() {
        return !isEmpty();
    }

    public void setBottomRight(TravelLatLngVO bottomRight) {
        this.bottomRight = bottomRight;
    }

    public void setTopLeft(TravelLatLngVO topLeft) {
        this.topLeft = topLeft;
    }
}
