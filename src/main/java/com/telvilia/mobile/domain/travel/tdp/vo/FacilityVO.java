/*
 * Serializable holder for a facility section: a plain string title, icon entries, detailed
 * accommodation facility entries and an icon more-count, all read and written through plain
 * accessors.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class FacilityVO implements VO, Serializable {
    private String title;
    private List<IconVO> icons;
    private List<FacilityDetailAccommodationVO> facilityDetails;
    /**
     * A primitive int, so a count that was never set reads as 0 rather than null.
     */
    private int iconMoreCount;

    public List<FacilityDetailAccommodationVO> getFacilityDetails() {
        return facilityDetails;
    }

    public int getIconMoreCount() {
        return iconMoreCount;
    }

    public List<IconVO> getIcons() {
        return icons;
    }

    public String getTitle() {
        return title;
    }

    public void setFacilityDetails(List<FacilityDetailAccommodationVO> facilityDetails) {
        this.facilityDetails = facilityDetails;
    }

    public void setIconMoreCount(int iconMoreCount) {
        this.iconMoreCount = iconMoreCount;
    }

    public void setIcons(List<IconVO> icons) {
        this.icons = icons;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
