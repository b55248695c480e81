/*
 * Holds the adult-count options as text/value pairs and a position into them, which add and remove
 * move by one within the list bounds. The text and value getters read the pair at that position.
 * toData builds the list from a search filter and picks the position matching a given value.
 */
package com.telvilia.mobile.domain.travel.common.model.dto;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.FilterValueVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.SearchFilterVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AdultData extends Data {

    /**
     * 성인 목록
     */
    private List<TextValuePair> adults = new ArrayList<>();

    /**
     * 선택된 성인 몇명인가
     */
    private int position = 0;

    public static AdultData copy(AdultData data) {
        AdultData obj = new AdultData();
        // An empty source leaves the new object's own empty list in place.
        if (CollectionUtil.isNotEmpty(data.adults)) {
            obj.adults = ListUtil.copyToArrayListOrEmpty(data.adults);
        }
        obj.position = data.position;
        return obj;
    }

    public static AdultData create(List<TextValuePair> adults) {
        AdultData data = new AdultData();
        if (CollectionUtil.isNotEmpty(adults)) {
            data.adults = adults;
        }
        return data;
    }

    /**
     * Returns null for a null filter. Entries with empty text or value are skipped. position
     * becomes the match's index within the full filter values and stays 0 when nothing matches; a
     * later match overwrites an earlier one.
     */
    public static AdultData toData(String value, SearchFilterVO filter) {
        if (filter == null) {
            return null;
        }

        AdultData data = new AdultData();
        for (FilterValueVO item : filter.getFilterValues()) {
            if (StringUtil.isAnyEmpty(new String[]{item.getText(), item.getValue()})) {
                continue;
            }

            data.adults.add(TextValuePair.create(item.getText(), item.getValue()));

            if (item.getValue().equals(value)) {
                data.position = filter.getFilterValues().indexOf(item);
            }
        }

        return data;
    }

    public boolean add() {
        // Returns false and leaves position unchanged at the last option; remove does the same at
        // index 0.
        if (CollectionUtil.hasIndex(adults, position + 1)) {
            position++;
            return true;
        }
        return false;
    }

    public int getCount() {
        return CollectionUtil.size(adults);
    }

    public String getCurrentValue() {
        // Gives the same result as getValue: the selected value, or "" when position is outside
        // the list.
        TextValuePair data = ListUtil.getOrDefault(adults, position, null);
        return data != null ? data.getValue() : "";
    }

    public String getText() {
        return CollectionUtil.hasIndex(adults, position) ? adults.get(position).getText() : "";
    }

    public String getValue() {
        return CollectionUtil.hasIndex(adults, position) ? adults.get(position).getValue() : "";
    }

    boolean isMaximum() {
        return CollectionUtil.isLastIndex(adults, position);
    }

    /**
     * True at position 0 even when the list is empty.
     */
    boolean isMinimum() {
        return position == 0;
    }

    public boolean remove() {
        if (CollectionUtil.hasIndex(adults, position - 1)) {
            position--;
            return true;
        }
        return false;
    }
}
