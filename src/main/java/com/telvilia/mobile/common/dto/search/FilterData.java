/*
 * Holds the loaded filter structure: an ordered list of filter groups plus two string-keyed maps,
 * one to groups and one to single filters. The three collections are required by the constructor
 * and have no setters, so the references stay fixed for the object's life, while their contents
 * remain changeable through the returned objects. The drawer view type, the two logging payloads,
 * the preselected filter and the scheme filter query are optional and are filled in later through
 * setters.
 */
package com.telvilia.mobile.common.dto.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.search.enums.FilterDrawerViewType;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;
import java.util.Map;

public class FilterData implements DTO {
    @Nullable
    private FilterDrawerViewType filterDrawerViewType;
    /**
     * Ordered view of the groups; filterGroupMap gives keyed access to groups.
     */
    @NonNull
    private List<FilterGroup> filterGroupList;
    @NonNull
    private Map<String, FilterGroup> filterGroupMap;
    /**
     * Keyed access to single filters, kept apart from the group map.
     */
    @NonNull
    private Map<String, Filter> filterMap;
    /**
     * Two separate logging payloads; either may be null and each has its own setter.
     */
    @Nullable
    private LoggingVO ghostLogging;
    @Nullable
    private LoggingVO ghostLoggingOnScreen;
    @Nullable
    private PreSelectedFilter preSelectedFilter;
    @Nullable
    private String schemeFilterQuery;

    public FilterData(@NonNull List<FilterGroup> filterGroupList, @NonNull Map<String, FilterGroup> filterGroupMap, @NonNull Map<String, Filter> filterMap) {
        this.filterGroupList = filterGroupList;
        this.filterGroupMap = filterGroupMap;
        this.filterMap = filterMap;
    }

    @Nullable
    public FilterDrawerViewType getFilterDrawerViewType() {
        return this.filterDrawerViewType;
    }

    @NonNull
    public List<FilterGroup> getFilterGroupList() {
        return this.filterGroupList;
    }

    @NonNull
    public Map<String, FilterGroup> getFilterGroupMap() {
        return this.filterGroupMap;
    }

    @NonNull
    public Map<String, Filter> getFilterMap() {
        return this.filterMap;
    }

    @Nullable
    public LoggingVO getGhostLogging() {
        return this.ghostLogging;
    }

    @Nullable
    public LoggingVO getGhostLoggingOnScreen() {
        return this.ghostLoggingOnScreen;
    }

    @Nullable
    public PreSelectedFilter getPreSelectedFilter() {
        return this.preSelectedFilter;
    }

    @Nullable
    public String getSchemeFilterQuery() {
        return this.schemeFilterQuery;
    }

    public void setFilterDrawerViewType(@Nullable FilterDrawerViewType filterDrawerViewType) {
        this.filterDrawerViewType = filterDrawerViewType;
    }

    public void setGhostLogging(@Nullable LoggingVO ghostLogging) {
        this.ghostLogging = ghostLogging;
    }

    public void setGhostLoggingOnScreen(@Nullable LoggingVO ghostLoggingOnScreen) {
        this.ghostLoggingOnScreen = ghostLoggingOnScreen;
    }

    public void setPreSelectedFilter(@Nullable PreSelectedFilter preSelectedFilter) {
        this.preSelectedFilter = preSelectedFilter;
    }

    public void setSchemeFilterQuery(@Nullable String schemeFilterQuery) {
        this.schemeFilterQuery = schemeFilterQuery;
    }
}
