/*
 * Tracks the child-count options, a position into them, and a separate list of child ages. add and
 * remove move the position one step within the bounds, and canShow needs both the options and the
 * ages. toData can derive the selection from the ages when no value is given.
 */
package com.telvilia.mobile.domain.travel.common.model.dto;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.FilterValueVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.SearchFilterVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ChildData extends Data {

    /**
     * 아동 목록
     */
    private List<TextValuePair> children = new ArrayList<>();

    /**
     * 아동 각각의 연령 정보
     */
    private List<String> childAges = new ArrayList<>();

    /**
     * 선택된 아동 몇명인가
     */
    private int position = 0;

    public static ChildData copy(ChildData data) {
        ChildData obj = new ChildData();
        if (CollectionUtil.isNotEmpty(data.children)) {
            obj.children = ListUtil.copyToArrayListOrEmpty(data.children);
        }
        if (CollectionUtil.isNotEmpty(data.childAges)) {
            obj.childAges = ListUtil.copyToArrayListOrEmpty(data.childAges);
        }
        obj.position = data.position;
        return obj;
    }

    /**
     * Returns null for a null filter. Entries with empty text or value are skipped. position is
     * the index, in the full filter values, of the last entry whose value matches, or 0 if none
     * matches.
     */
    public static ChildData toData(String value, List<String> values, SearchFilterVO filter) {
        if (filter == null) {
            return null;
        }

        ChildData data = new ChildData();
        for (FilterValueVO item : filter.getFilterValues()) {
            if (StringUtil.isAnyEmpty(new String[]{item.getText(), item.getValue()})) {
                continue;
            }

            int index = filter.getFilterValues().indexOf(item);
            data.children.add(TextValuePair.create(item.getText(), item.getValue()));

            // With no value but some ages, the age count picks the option: value "" with ages
            // ["4","7"] gives value "2".
            if (StringUtil.isEmpty(value) && CollectionUtil.isNotEmpty(values)) {
                value = String.valueOf(values.size());
            }

            if (item.getValue().equals(value)) {
                data.position = index;
            }
        }

        // Keeps only the ages that NumberUtil.isInteger accepts, in order; e.g. ["4","x","7"]
        // stores ["4","7"].
        if (CollectionUtil.isNotEmpty(values)) {
            for (String value2 : values) {
                if (NumberUtil.isInteger(value2)) {
                    data.childAges.add(value2);
                }
            }
        }

        return data;
    }

    public boolean add() {
        if (CollectionUtil.hasIndex(children, position + 1)) {
            position++;
            return true;
        }
        return false;
    }

    /**
     * Requires at least one option and at least one stored age; the selected position plays no
     * part.
     */
    boolean canShow() {
        return CollectionUtil.size(children) > 0 && CollectionUtil.size(childAges) > 0;
    }

    List<String> getChildAges() {
        return childAges;
    }

    public String getText() {
        return CollectionUtil.hasIndex(children, position) ? children.get(position).getText() : "";
    }

    public String getValue() {
        return CollectionUtil.hasIndex(children, position) ? children.get(position).getValue() : "";
    }

    boolean isMaximum() {
        return CollectionUtil.isLastIndex(children, position);
    }

    boolean isMinimum() {
        return position == 0;
    }

    public boolean remove() {
        if (CollectionUtil.hasIndex(children, position - 1)) {
            position--;
            return true;
        }
        return false;
    }

    /**
     * Stores the given list as is, replacing the ages; getChildAges returns that same list.
     */
    void setChildAges(List<String> childAges) {
        this.childAges = childAges;
    }
}
