/*
 * Serializable value object that exposes a scheme and a fallback scheme through getters only.
 * JsonTravelSchemeResponse uses it as its payload type.
 */
package com.telvilia.mobile.domain.travel;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class TravelSchemeResponse implements VO, Serializable {

    private String fallbackScheme;
    private String scheme;

    public String getFallbackScheme() {
        return fallbackScheme;
    }

    public String getScheme() {
        return scheme;
    }
}
