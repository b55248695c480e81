/*
 * Shared numeric settings for the travel map: marker and tooltip anchor values, marker z-indexes,
 * zoom levels, a latitude/longitude bounding box and camera focus offsets.
 */
package com.telvilia.mobile.domain.travel.map;

import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelLatLngVO;

public final class TravelMapConstants {

    public static final float TOOLTIP_ANCHOR_U = 0.5f;
    public static final float TARGET_TOOLTIP_ANCHOR_V = 1.9f;
    public static final float NEARBY_TOOLTIP_ANCHOR_V = 2.6f;
    public static final float MARKER_ANCHOR_U = 0.5f;
    public static final float MARKER_ANCHOR_V = 1.0f;
    /**
     * The target marker's z-index is above the 0.5 used for other markers, so it draws over them
     * where they overlap.
     */
    public static final float TARGET_MARKER_Z_INDEX = 1.f;
    public static final float NON_TARGET_MARKER_Z_INDEX = 0.5f;

    public static final float MAP_MIN_VISIBLE_ZOOM_LEVEL = 6.8f;

    public static final float TDP_DEFAULT_ZOOM = 16.3f;
    public static final float TLP_DEFAULT_ZOOM = 10f;

    /**
     * The box is given by its north-west corner here and its south-east corner below, since this
     * point has the larger latitude and the smaller longitude.
     */
    public static final TravelLatLngVO BOUNDARY_KOREA_TOP_LEFT
            = TravelLatLngVO.create(38.68114085668446, 125.28703987598418);

    public static final TravelLatLngVO BOUNDARY_KOREA_BOTTOM_RIGHT
            = TravelLatLngVO.create(32.72104355504478, 130.34363184124228);

    public static final float TLP_HEADER_CAMERA_FOCUS_DOWN_DIFFERENCE = -0.045f;
    public static final float TLP_MAP_CAMERA_FOCUS_DOWN_DIFFERENCE = -0.0065f;
}
