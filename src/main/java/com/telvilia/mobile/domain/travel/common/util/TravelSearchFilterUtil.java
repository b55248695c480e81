/*
 * Static helpers that turn travel search filter lists into tracking strings, request values and a
 * JSON array, and that parse such an array back into CHECKBOX filters. Others look up filters and
 * values by type, text or selection. Tracking and request output include only modified filters. A
 * filter of type "price" contributes its range slider output instead of its individual values.
 * Nothing is stored between calls.
 */
package com.telvilia.mobile.domain.travel.common.util;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.FilterValueVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.SearchFilterVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.SearchFilterValue;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelSearchFilter;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class TravelSearchFilterUtil {
    public static final String FILTER_GROUP_OPEN = "Open";
    public static final String FILTER_GROUP_CLOSE = "Close";

    /**
     * Writes each parameter as $name=value, so successive calls read like $a=1$b=2.
     */
    public static void appendParam(final StringBuilder builder, final String name, final String value) {
        builder.append("$").append(name).append("=").append(value);
    }

    /**
     * Adds dates and guest counts only when they are non-empty, in the fixed order start, end,
     * adult, child, followed by the filter log string. For example, a start date S and 2 adults
     * with no modified filters give $<start key>=S$<adult key>=2.
     */
    public static String buildTrackingParams(final String startDate, final String endDate, final String adult, final String child, final List<TravelSearchFilter> filterList) {
        final StringBuilder params = new StringBuilder();

        if (StringUtil.isNotEmpty(startDate)) {
            appendParam(params, TrackingKey.START_DATE.trackingName(), startDate);
        }

        if (StringUtil.isNotEmpty(endDate)) {
            appendParam(params, TrackingKey.END_DATE.trackingName(), endDate);
        }

        if (StringUtil.isNotEmpty(adult)) {
            appendParam(params, TrackingKey.ADULT.trackingName(), adult);
        }

        if (StringUtil.isNotEmpty(child)) {
            appendParam(params, TrackingKey.CHILD.trackingName(), child);
        }

        params.append(buildLogString(filterList));

        return params.toString();
    }

    /**
     * 변경된 필터의 선택 값을 로그용 문자열로 만든다.
     */
    private static String buildLogString(final List<TravelSearchFilter> filterList) {
        // Filter values are appended as a bare $value with no name, so selected values wifi and
        // pool give $wifi$pool. The list must not be null, since it is iterated directly.
        final StringBuilder params = new StringBuilder();
        for (TravelSearchFilter it : filterList) {
            if (!it.isModified()) {
                continue;
            }
            if ("price".equals(it.getType())) {
                params.append(it.getSelectedRangeSliderFilterKeyForLog());
                continue;
            }
            for (final SearchFilterValue val : it.getFilterValues()) {
                if (val.isSelected()) {
                    params.append("$").append(val.getValue());
                }
            }
        }
        return params.toString();
    }

    /**
     * Walks the filters the same way as buildLogString but collects raw values into a list, with
     * price filters adding everything from getSelectedRangeSliderValuesForRequest. Order follows
     * the filter list, then each filter's values.
     */
    public static List<String> getSelectedRequestValues(List<TravelSearchFilter> filterList) {
        List<String> selected = new ArrayList<>();
        for (TravelSearchFilter it : filterList) {
            if (!it.isModified()) {
                continue;
            }
            if ("price".equals(it.getType())) {
                selected.addAll(it.getSelectedRangeSliderValuesForRequest());
                continue;
            }
            for (final SearchFilterValue val : it.getFilterValues()) {
                if (val.isSelected()) {
                    selected.add(val.getValue());
                }
            }
        }

        return selected;
    }

    /**
     * 선택된 필터값을 JSON 배열 형식의 문자열로 반환한다.
     */
    public static String buildSelectedValuesJson(List<TravelSearchFilter> filterList) {
        // Unlike the two methods above, this one takes every filter whether modified or not, and
        // includes the individual values of price filters. Selected a and b give ["a","b"].
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        for (TravelSearchFilter searchFilter : filterList) {
            for (SearchFilterValue searchFilterValue : searchFilter.getFilterValues()) {
                if (searchFilterValue.isSelected()) {
                    builder.append("\"");
                    builder.append(searchFilterValue.getValue());
                    builder.append("\",");
                }
            }
        }
        // drop the trailing comma after the last value
        if (builder.length() > 1) {
            // A length above 1 means at least one value was written after the opening bracket;
            // with nothing selected the bracket stays alone and the result is [].
            builder.deleteCharAt(builder.length() - 1);
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * JSON 배열 형식의 필터값 문자열을 선택된 CHECKBOX 필터 목록으로 변환한다.
     */
    public static List<TravelSearchFilter> parseSelectedFilters(String selectedDefaultOptionsJson) {
        // Each non-empty string in the array becomes its own CHECKBOX TravelSearchFilter holding
        // one selected value, so ["a","b"] yields two filters. Input that fails to parse is logged
        // and treated as an empty array, and an empty input string returns an empty list.
        List<TravelSearchFilter> selectedFilters = new ArrayList<>();
        if (StringUtil.isEmpty(selectedDefaultOptionsJson)) {
            return selectedFilters;
        }

        List<String> selectedValues;
        try {
            selectedValues = new Gson().fromJson(selectedDefaultOptionsJson, new TypeToken<ArrayList<String>>() {
            }.getType());
        } catch (Exception e) {
            new InternalLogImpl().log(TravelSearchFilterUtil.class, e);
            selectedValues = new ArrayList<>();
        }

        for (String selectedValue : selectedValues) {
            if (StringUtil.isEmpty(selectedValue)) {
                continue;
            }

            SearchFilterValue value = new SearchFilterValue();
            value.setSelected(true);
            value.setValue(selectedValue);

            ArrayList<SearchFilterValue> values = new ArrayList<>();
            values.add(value);

            TravelSearchFilter searchFilter = new TravelSearchFilter();
            searchFilter.setFilterValues(values);
            searchFilter.setComponentType(TravelSearchFilter.ComponentType.CHECKBOX);

            selectedFilters.add(searchFilter);
        }
        return selectedFilters;
    }

    /**
     * 선택된 filter 값중에 가장 처음 값만 반환한다.
     */
    public static String getFirstSelectedValue(List<SearchFilterValue> searchFilterValues) {
        // Returns the value of the first selected entry in list order, or an empty string when
        // nothing is selected.
        String value = "";
        for (SearchFilterValue filterVal : searchFilterValues) {
            if (filterVal.isSelected()) {
                return filterVal.getValue();
            }
        }
        return value;
    }

    /**
     * 값이 일치하는 필터값의 index를 반환한다. 일치하는 값이 없을 때 마지막 값보다 크면 마지막 index, 아니면 0을 반환한다.
     */
    public static int getFilterValueIndex(List<FilterValueVO> lowerPriceValues, int minPriceValue) {
        // Looks for an exact string match of minPriceValue among the values; values 0, 10000 and
        // 50000 with 10000 give 1. With no match, a minimum above the last value gives the last
        // index (70000 gives 2), and anything else gives 0 (20000 gives 0).
        String value = String.valueOf(minPriceValue);
        if (CollectionUtil.isEmpty(lowerPriceValues) || StringUtil.isEmpty(value)) {
            return 0;
        }

        final int count = lowerPriceValues.size();
        for (int i = 0; i < count; i++) {
            if (value.equals(lowerPriceValues.get(i).getValue())) {
                return i;
            }
        }

        int index = count - 1;
        // A last value that does not parse as an int is read as 0, so any positive minimum then
        // picks the last index.
        final int lastValue = NumberUtil.parseInt(lowerPriceValues.get(index).getValue(), 0);
        return (lastValue < minPriceValue) ? index : 0;
    }

    /**
     * 필터 타입값으로 필터vo를 찾는다.
     */
    public static SearchFilterVO findFilterVoByType(List<SearchFilterVO> searchFilters, String type) {
        // Returns the first SearchFilterVO whose type equals the given one, or null when none
        // matches or either input is empty.
        if (CollectionUtil.isEmpty(searchFilters) || StringUtil.isEmpty(type)) {
            return null;
        }
        for (SearchFilterVO filterVO : searchFilters) {
            if (type.equals(filterVO.getType())) {
                return filterVO;
            }
        }
        return null;
    }

    /**
     * 선택된 필터값 개수를 파악한다.
     */
    public static int countSelectedFilters(List<TravelSearchFilter> filterVoList) {
        // Counts values, not filters: each filter reporting isSelected adds its
        // getSelectedFilterValueCount, so two selected filters with 2 and 1 chosen values give 3.
        if (CollectionUtil.isEmpty(filterVoList)) {
            return 0;
        }

        int selectedCount = 0;
        for (TravelSearchFilter filterVo : filterVoList) {
            if (filterVo.isSelected()) {
                selectedCount += filterVo.getSelectedFilterValueCount();
            }
        }
        return selectedCount;
    }

    /**
     * Plain count of selected entries. There is no empty check here, so the list must not be null.
     */
    public static int countSelectedValues(List<SearchFilterValue> filterValues) {
        int count = 0;
        for (SearchFilterValue filterValue : filterValues) {
            if (filterValue.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 필터 타입값으로 필터vo를 찾는다.
     */
    public static TravelSearchFilter findFilterByType(List<TravelSearchFilter> searchFilters, String type) {
        // Same lookup as findFilterVoByType but over TravelSearchFilter, skipping null entries.
        if (CollectionUtil.isEmpty(searchFilters) || StringUtil.isEmpty(type)) {
            return null;
        }

        for (TravelSearchFilter filterVO : searchFilters) {
            if (filterVO == null) {
                continue;
            }
            if (type.equals(filterVO.getType())) {
                return filterVO;
            }
        }
        return null;
    }

    /**
     * Index form of findFilterByType: it returns -1 wherever that method returns null.
     */
    public static int indexOfFilterByType(List<TravelSearchFilter> searchFilters, String type) {
        if (CollectionUtil.isEmpty(searchFilters) || StringUtil.isEmpty(type)) {
            return -1;
        }

        for (int i = 0; i < searchFilters.size(); i++) {
            TravelSearchFilter filterVO = searchFilters.get(i);
            if (filterVO == null) {
                continue;
            }
            if (type.equals(filterVO.getType())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Lets each filter's component type initialize that filter; null filters and filters without a
     * component type are skipped.
     */
    public static void initializeComponents(List<TravelSearchFilter> filters) {
        if (CollectionUtil.isEmpty(filters)) {
            return;
        }

        for (TravelSearchFilter filter : filters) {
            if (filter != null && filter.getComponentType() != null) {
                filter.getComponentType().initialize(filter);
            }
        }
    }

    /**
     * Matches on display text and returns the value of the first match, or an empty string.
     * specifiedText must not be null, since equals is called on it.
     */
    public static String getValueByText(List<SearchFilterValue> filterValues, String specifiedText) {
        for (SearchFilterValue filterValue : filterValues) {
            if (specifiedText.equals(filterValue.getText())) {
                return filterValue.getValue();
            }
        }
        return "";
    }

    /**
     * Returns true at the first selected entry; an empty list gives false.
     */
    public static boolean hasSelectedValue(List<SearchFilterValue> filterValues) {
        for (SearchFilterValue filterValue : filterValues) {
            if (filterValue.isSelected()) {
                return true;
            }
        }
        return false;
    }
}
