/*
 * Facility section entry: grouped facility text, detailed facility records, a styled title, a
 * margin and an iconMoreCount value. Every value is a plain mutable field with no logic attached.
 */
package com.telvilia.mobile.domain.travel.data.listitem;

import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.tdp.vo.FacilityDetailVO;

import java.util.List;

public class TravelFacilityInfoListItem implements TravelListItemWrapper {
    /**
     * Each inner list is one group of styled text pieces.
     */
    private List<List<TravelTextAttributeVO>> facilities;
    private List<FacilityDetailVO> facilityDetails;
    /**
     * Starts at 0 and is never checked against the size of facilities or facilityDetails.
     */
    private int iconMoreCount;
    private MarginVO margin;
    /**
     * The title is a run of styled text pieces, not a single string.
     */
    private List<TravelTextAttributeVO> title;

    public List<List<TravelTextAttributeVO>> getFacilities() {
        return facilities;
    }

    public List<FacilityDetailVO> getFacilityDetails() {
        return facilityDetails;
    }

    public int getIconMoreCount() {
        return iconMoreCount;
    }

    public MarginVO getMargin() {
        return margin;
    }

    public List<TravelTextAttributeVO> getTitle() {
        return title;
    }

    public void setFacilities(List<List<TravelTextAttributeVO>> facilities) {
        this.facilities = facilities;
    }

    public void setFacilityDetails(List<FacilityDetailVO> facilityDetails) {
        this.facilityDetails = facilityDetails;
    }

    public void setIconMoreCount(int iconMoreCount) {
        this.iconMoreCount = iconMoreCount;
    }

    public void setMargin(MarginVO margin) {
        this.margin = margin;
    }

    public void setTitle(List<TravelTextAttributeVO> title) {
        this.title = title;
    }
}
