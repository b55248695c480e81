/*
 * Converts search data into the adult and child guest model and into pickup/return time options.
 * Three entry points build AdultChildData in the same three steps from different current-value
 * types. Each pairs the current counts and child ages with the SearchFilterVO found by type:
 * numberOfAdults, numberOfChildren and childrenAges. getPickupReturnTimeOptions maps the
 * pickupReturnTime filter's values one to one, and missing input yields an empty result rather
 * than null.
 */
package com.telvilia.mobile.domain.travel.util;

import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.common.model.dto.AdultData;
import com.telvilia.mobile.domain.travel.common.model.dto.ChildAgeData;
import com.telvilia.mobile.domain.travel.common.model.dto.ChildData;
import com.telvilia.mobile.domain.travel.common.model.dto.TimeOptionData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.FilterValueVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.SearchFilterVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.TravelCurrentValueAccommodationVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.TravelCurrentValueVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelListCurrentValueVO;
import com.telvilia.mobile.domain.travel.common.util.TravelSearchFilterUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class TravelAdultChildTimeOptionUtil {

    public static AdultChildData fromAccommodationValue(TravelCurrentValueAccommodationVO currentValue, List<SearchFilterVO> searchFilters){
        final AdultChildData adultChildData = AdultChildData.create();
        // A null current value, or a filter list that CollectionUtil does not count as non-empty,
        // returns the blank AdultChildData from create(), so callers get an object here, not null.
        if(currentValue == null || !CollectionUtil.isNotEmpty(searchFilters)) return adultChildData;

        adultChildData.setAdult(AdultData.toData(currentValue.getNumberOfAdults(), TravelSearchFilterUtil.findFilterVoByType(searchFilters, "numberOfAdults")));
        adultChildData.setChild(ChildData.toData(currentValue.getNumberOfChildren(), currentValue.getChildrenAges(), TravelSearchFilterUtil.findFilterVoByType(searchFilters, "numberOfChildren")));
        // Child age choices come from the childrenAges filter alone; the current children's ages
        // went into ChildData above.
        adultChildData.setChildAgeData(ChildAgeData.toData(TravelSearchFilterUtil.findFilterVoByType(searchFilters, "childrenAges")));
        return adultChildData;
    }

    /**
     * Same steps as fromAccommodationValue, reading a TravelCurrentValueVO instead; the three
     * builders differ only in their input type.
     */
    public static AdultChildData fromCurrentValue(TravelCurrentValueVO currentValue, List<SearchFilterVO> searchFilters){
        final AdultChildData adultChildData = AdultChildData.create();
        if(currentValue == null || !CollectionUtil.isNotEmpty(searchFilters)) return adultChildData;

        adultChildData.setAdult(AdultData.toData(currentValue.getNumberOfAdults(), TravelSearchFilterUtil.findFilterVoByType(searchFilters, "numberOfAdults")));
        adultChildData.setChild(ChildData.toData(currentValue.getNumberOfChildren(), currentValue.getChildrenAges(), TravelSearchFilterUtil.findFilterVoByType(searchFilters, "numberOfChildren")));
        adultChildData.setChildAgeData(ChildAgeData.toData(TravelSearchFilterUtil.findFilterVoByType(searchFilters, "childrenAges")));
        return adultChildData;
    }

    /**
     * Same steps again, reading a TravelListCurrentValueVO.
     */
    public static AdultChildData fromListCurrentValue(TravelListCurrentValueVO currentValue, List<SearchFilterVO> searchFilters){
        final AdultChildData adultChildData = AdultChildData.create();
        if(currentValue == null || !CollectionUtil.isNotEmpty(searchFilters)) return adultChildData;

        adultChildData.setAdult(AdultData.toData(currentValue.getNumberOfAdults(), TravelSearchFilterUtil.findFilterVoByType(searchFilters, "numberOfAdults")));
        adultChildData.setChild(ChildData.toData(currentValue.getNumberOfChildren(), currentValue.getChildrenAges(), TravelSearchFilterUtil.findFilterVoByType(searchFilters, "numberOfChildren")));
        adultChildData.setChildAgeData(ChildAgeData.toData(TravelSearchFilterUtil.findFilterVoByType(searchFilters, "childrenAges")));
        return adultChildData;
    }

    public static List<TimeOptionData> getPickupReturnTimeOptions(List<SearchFilterVO> searchFilters){
        final List<TimeOptionData> options = ListUtil.newArrayList();
        if(!CollectionUtil.isNotEmpty(searchFilters)) return options;

        final SearchFilterVO pickupReturnTimeFilter = TravelSearchFilterUtil.findFilterVoByType(searchFilters, "pickupReturnTime");
        // A missing pickupReturnTime filter, or one with no values, gives an empty list.
        if(pickupReturnTimeFilter == null || !CollectionUtil.isNotEmpty(pickupReturnTimeFilter.getFilterValues())) return options;

        // Builds one option per filter value, in the filter's order, copying value and text; a
        // filter with three values yields three options.
        for(FilterValueVO vo : pickupReturnTimeFilter.getFilterValues()) {
            options.add(TimeOptionData.create()
                    .setValue(vo.getValue())
                    .setText(vo.getText())
            );
        }
        return options;
    }
}
