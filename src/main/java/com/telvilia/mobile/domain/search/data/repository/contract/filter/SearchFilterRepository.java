/*
 * Declares the store behind search filtering. getSearchFilters returns the filter definitions as a
 * Single. Most other members are paired getters and setters over nullable state that callers read
 * and replace: selected groups, async groups, mid filters, request URIs, the scheme filter,
 * shortcut bars, A/B logging lists and extra data. Loading progress is offered both as a current
 * non-null value and as a Flowable. Query methods turn selections into strings, lists and sort
 * checks. handleModelByFilterResetType adjusts the held model for a given reset type, which may be
 * null.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.filter;

import com.telvilia.mobile.common.domainmodel.search.SchemeSearchFilter;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus;
import com.telvilia.mobile.common.dto.search.FilterResetType;
import com.telvilia.mobile.common.dto.search.JsonSearchFilterVO;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SearchFilterRepository extends Repository {

    /**
     * Returns a Single, so nothing is delivered until a caller subscribes, and then either one
     * filter data value or an error arrives.
     */
    @NotNull
    Single<JsonSearchFilterVO.Data> getSearchFilters();

    @Nullable
    List<FilterGroupVO> getSelectedFilters();

    void setSelectedFilters(@Nullable List<FilterGroupVO> selectedFilters);

    @Nullable
    List<FilterGroup> getAsyncFilterGroupList();

    void setAsyncFilterGroupList(@Nullable List<FilterGroup> filterGroups);

    /**
     * Never null, so callers can branch on the current status without a null check.
     * observeLoadingStatus streams status values for callers that must react to later changes, and
     * setFilterLoadingStatus accepts only a non-null value.
     */
    @NotNull
    FilterLoadingStatus getFilterLoadingStatus();

    @NotNull
    Flowable<FilterLoadingStatus> observeLoadingStatus();

    void setFilterLoadingStatus(@NotNull FilterLoadingStatus filterLoadingStatus);

    boolean isNeedFilterRequestOneMore();

    void setNeedFilterRequestOneMore(boolean isNeedFilterRequestOneMore);

    @Nullable
    Set<String> getMidFilters();

    void setMidFilters(@Nullable Set<String> midFilters);

    /**
     * Adds one entry to the mid filter set; the parameter is nullable, so implementations must
     * accept a null argument.
     */
    void addMidFilter(@Nullable String midFilter);

    @Nullable
    RequestUrisVO getRequestUris();

    void setRequestUris(@Nullable RequestUrisVO requestUris);

    @Nullable
    SchemeSearchFilter getSchemeSearchFilter();

    void setSchemeSearchFilter(@Nullable SchemeSearchFilter schemeSearchFilter);

    @Nullable
    List<FilterShortcutBar> getShortcutBars();

    /**
     * Takes a list of any FilterShortcutBar subtype, while getShortcutBars returns
     * List<FilterShortcutBar>; both A/B logging setters widen their parameter the same way.
     */
    void setShortcutBars(@Nullable List<? extends FilterShortcutBar> shortcutBars);

    @Nullable
    FilterData getFilterData();

    void setFilterData(@Nullable FilterData filterData);

    @Nullable
    List<LoggingVO> getFilterAbLogging();

    void setFilterAbLogging(@Nullable List<? extends LoggingVO> abLogging);

    @Nullable
    List<LoggingVO> getFilterDrawerAbLogging();

    void setFilterDrawerAbLogging(@Nullable List<? extends LoggingVO> abLogging);

    void setFilterExtraData(@Nullable String extraData);

    @Nullable
    String getFilterExtraData();

    @Nullable
    String getConsolidatedFilterKeys();

    void setConsolidatedFilterKeys(@Nullable String consolidatedFilterKeys);

    @Nullable
    Filter getSelectedCategoryFilter();

    /**
     * Unlike getSelectedCategoryFilter, this is declared non-null, so callers can iterate the
     * returned set without a null check.
     */
    @NotNull
    Set<Filter> getSelectedDrawerFilters();

    @Nullable
    FilterGroup getSelectedFilterGroup();

    void setSelectedFilterGroup(@Nullable FilterGroup selectedFilterGroup);

    /**
     * 필터 선택된 목록 가져가기
     */
    @NotNull
    String getSelectedFilterString();

    /**
     * 선택된 필터 목록 data.
     */
    @NotNull
    List<Filter> getSelectedFilterList(@Nullable FilterData filterData);

    @NotNull
    String getSelectedMidFilterString();

    @Nullable
    String getSelectedParamString();

    /**
     * 정렬 필터 적용
     */
    @Nullable
    String getSortKey();

    /**
     * 가격순 정렬 여부 확인
     */
    boolean hasPriceSortFilter();

    /**
     * 기본 값이 아닌 정렬 순서 여부 확인
     */
    boolean hasNonDefaultSortOrder();

    boolean isDrawerFilterOpened();

    void setDrawerFilterOpened(boolean isOpened);

    @Nullable
    Filter getSelectedFilter();

    void setSelectedFilter(@Nullable Filter filter);

    void handleModelByFilterResetType(@Nullable FilterResetType filterResetType);

}
