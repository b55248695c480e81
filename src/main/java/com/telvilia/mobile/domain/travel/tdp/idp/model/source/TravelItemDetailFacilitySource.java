/*
 * Wraps one facility object for the facility section; the constructor supplies a new
 * DetailFacilityVO, so getFacility returns it until setFacility replaces it, and returns null
 * after setFacility(null).
 */
package com.telvilia.mobile.domain.travel.tdp.idp.model.source;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.Source;
import com.telvilia.mobile.domain.travel.tdp.idp.vo.DetailFacilityVO;

public class TravelItemDetailFacilitySource extends Source {
    private DetailFacilityVO facility;

    public TravelItemDetailFacilitySource() {
        this.facility = new DetailFacilityVO();
    }

    public DetailFacilityVO getFacility() {
        return facility;
    }

    public TravelItemDetailFacilitySource setFacility(DetailFacilityVO facility) {
        this.facility = facility;
        return this;
    }
}
