/*
 * Holds selectable child ages as text/value pairs plus a default index, built either as a fixed
 * range or from a search filter's values. copy gives a new object with its own list field and the
 * same default index.
 */
package com.telvilia.mobile.domain.travel.common.model.dto;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.FilterValueVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.SearchFilterVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 아동 나이관련 모델
 */
public class ChildAgeData extends Data {

    private static final int DEFAULT_MIN_VALUE = 1;
    private static final int DEFAULT_MAX_VALUE = 18;

    private List<TextValuePair> ages = new ArrayList<>();
    private int defaultIndex = 0;

    public static ChildAgeData copy(ChildAgeData data) {
        ChildAgeData obj = new ChildAgeData();
        if (CollectionUtil.isNotEmpty(data.ages)) {
            obj.ages = ListUtil.copyToArrayListOrEmpty(data.ages);
        }
        obj.defaultIndex = data.defaultIndex;
        return obj;
    }

    /**
     * Adds one pair per age from 1 to 18 inclusive, 18 in all. With suffix "y" the texts run "1y"
     * to "18y" and the values "1" to "18".
     */
    @NonNull
    public static ChildAgeData createDefault(@NonNull String ageSuffix) {
        ChildAgeData data = new ChildAgeData();
        for (int i = DEFAULT_MIN_VALUE; i <= DEFAULT_MAX_VALUE; i++) {
            data.ages.add(TextValuePair.create(i + ageSuffix, String.valueOf(i)));
        }
        return data;
    }

    /**
     * Returns null for a null filter and skips entries whose text or value is empty; defaultIndex
     * stays 0.
     */
    public static ChildAgeData toData(SearchFilterVO filter) {
        if (filter == null) {
            return null;
        }

        ChildAgeData data = new ChildAgeData();
        for (FilterValueVO item : filter.getFilterValues()) {
            if (StringUtil.isAnyEmpty(new String[]{item.getText(), item.getValue()})) {
                continue;
            }
            data.ages.add(TextValuePair.create(item.getText(), item.getValue()));
        }

        return data;
    }

    /**
     * Returns the stored list itself, so changes made through it show here.
     */
    public List<TextValuePair> getAges() {
        return ages;
    }

    public int getDefaultIndex() {
        return defaultIndex;
    }

    public void setAges(List<TextValuePair> ages) {
        this.ages = ages;
    }
}
