/*
 * Holds the filter values that the representative filter presenter serves to the adapter. It
 * starts with a new list from ListUtil, and setFilterValues replaces that reference with whatever
 * list it receives.
 */
package com.telvilia.mobile.domain.travel.tlp.widget.representativeFilter;

import com.telvilia.mobile.domain.travel.common.model.dto.tlp.SearchFilterValue;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

class TravelRepresentativeFilterModel {
    private List<SearchFilterValue> filterValues = ListUtil.newArrayList();

    public List<SearchFilterValue> getFilterValues() {
        return filterValues;
    }

    public void setFilterValues(List<SearchFilterValue> filterValues) {
        this.filterValues = filterValues;
    }
}
