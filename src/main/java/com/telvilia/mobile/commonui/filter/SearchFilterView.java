/*
 * Operations a filter view exposes to its caller: result count, loading status, expanding a group
 * by index (optionally keeping scroll), refreshing the list and clear button, and replacing group
 * data.
 */
package com.telvilia.mobile.commonui.filter;

import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus;

import java.util.List;

/**
 * filter 기능을 위한 뷰 Interface
 */
public interface SearchFilterView {
    void showSearchResultCount();
    void setLoadingStatus(FilterLoadingStatus loadingStatus);

    void expandSelectedGroup(int groupIndex, boolean bModified);
    void expandSelectedGroup(int groupIndex, boolean bModified, boolean isKeepScroll);
    void updateFilterList();
    void updateFilterClearButton(int filterCount);
    void updateFilterInfo(List<FilterGroupVO> filterGroupList);
    void setFilterGroupList(List<FilterGroupVO> newFilterGroupList);
}
