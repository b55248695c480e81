/*
 * Holds two lists of filter groups, exposed and extra, plus a SearchFilterVO under newFilters.
 * Each value is stored by reference through its setter and returned as is.
 */
package com.telvilia.mobile.common.dto.search;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.search.filter.SearchFilterVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class OnlySearchFilterVO implements VO {
    private List<FilterGroupVO> exposedFilters;
    private List<FilterGroupVO> extraFilters;
    private SearchFilterVO newFilters;

    public List<FilterGroupVO> getExposedFilters() {
        return this.exposedFilters;
    }

    public List<FilterGroupVO> getExtraFilters() {
        return this.extraFilters;
    }

    public SearchFilterVO getNewFilters() {
        return this.newFilters;
    }

    public void setExposedFilters(List<FilterGroupVO> list) {
        this.exposedFilters = list;
    }

    public void setExtraFilters(List<FilterGroupVO> list) {
        this.extraFilters = list;
    }

    /**
     * Accepts null, in which case getNewFilters returns null even though its return type is not
     * annotated.
     */
    public void setNewFilters(@Nullable SearchFilterVO searchFilterVO) {
        this.newFilters = searchFilterVO;
    }
}
