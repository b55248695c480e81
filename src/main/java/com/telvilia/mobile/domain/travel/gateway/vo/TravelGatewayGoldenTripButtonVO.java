/*
 * Read-only pair of an image URL and a scheme link for the golden-trip button, with getters and no
 * setters.
 */
package com.telvilia.mobile.domain.travel.gateway.vo;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class TravelGatewayGoldenTripButtonVO implements VO, Serializable {
    private String imageUrl;
    private String schemeLink;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSchemeLink() {
        return schemeLink;
    }
}
