/*
 * Carries search metadata as three independent strings, a search id, a search group id and a
 * rental car display category code, each null until its setter runs.
 */
package com.telvilia.mobile.domain.travel.common.model.dto.tlp;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class TravelSearchMetaVO implements VO, Serializable {

    private String searchId;

    /**
     * Set and read separately from searchId; nothing here links the category code to either id.
     */
    private String rentalCarDisplayCategoryCode;
    private String searchGroupId;

    public String getRentalCarDisplayCategoryCode() {
        return rentalCarDisplayCategoryCode;
    }

    public String getSearchGroupId() {
        return searchGroupId;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setRentalCarDisplayCategoryCode(String rentalCarDisplayCategoryCode) {
        this.rentalCarDisplayCategoryCode = rentalCarDisplayCategoryCode;
    }

    public void setSearchGroupId(String searchGroupId) {
        this.searchGroupId = searchGroupId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }
}
