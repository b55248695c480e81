/*
 * Carries an icon URL and a tracking code for a travel filter, with plain accessors, and can be
 * stored through Java serialization.
 */
package com.telvilia.mobile.common.dto.search.v3;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class TravelFilterResource implements VO,Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 5949306434162066708L;

    private String iconUrl;
    private String trackingCode;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

}
