/*
 * Read-only holder for a gateway page's extra settings: an optional golden-trip button and a
 * tab-category flag, exposed through getters only.
 */
package com.telvilia.mobile.domain.travel.gateway.vo;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class TravelGatewayEtcVO implements VO, Serializable {
    private TravelGatewayGoldenTripButtonVO goldenTripButton;
    private boolean isTabCategory;

    public TravelGatewayGoldenTripButtonVO getGoldenTripButton() {
        return goldenTripButton;
    }

    public boolean isTabCategory() {
        return isTabCategory;
    }
}
