/*
 * Holds the path of one hotel main image, listed in the hotel info's mainImages.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity;

import com.telvilia.mobile.foundation.dto.DTO;

public class TravelOverseasHotelMainImage implements DTO {
    private String cdnImagePath;

    public String getCdnImagePath() {
        return cdnImagePath;
    }

    public void setCdnImagePath(String cdnImagePath) {
        this.cdnImagePath = cdnImagePath;
    }
}
