/*
 * Holds the list of autocomplete name entries returned for a booking autocomplete query, exposed
 * through a plain getter and setter.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.vo;

import com.telvilia.mobile.domain.travel.dto.AutoCompleteNameVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class AutoCompleteResultVO implements VO {

    List<AutoCompleteNameVO> results;

    public List<AutoCompleteNameVO> getResults() {
        return results;
    }

    public void setResults(List<AutoCompleteNameVO> results) {
        this.results = results;
    }
}
