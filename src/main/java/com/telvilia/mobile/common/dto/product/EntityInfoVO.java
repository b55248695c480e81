/*
 * Holds a recommendation request URI and two image-display flags. Only getters are declared, and
 * both booleans default to false.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.foundation.dto.VO;

public class EntityInfoVO implements VO {
    private String recommendationRequestUri;
    private boolean imageComparisonEnabled;
    private boolean imageGridViewEnabled;

    public String getRecommendationRequestUri() {
        return recommendationRequestUri;
    }

    public boolean isImageComparisonEnabled() {
        return imageComparisonEnabled;
    }

    public boolean isImageGridViewEnabled() {
        return imageGridViewEnabled;
    }
}
