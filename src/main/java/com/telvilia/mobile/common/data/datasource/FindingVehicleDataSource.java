/*
 * Defines the stored vehicle state: search filter groups that are never null, a detail record that
 * may be absent, a setter that accepts null, and a clear operation.
 */
package com.telvilia.mobile.common.data.datasource;

import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleDetailVO;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 자동차 부품 검색을 위해 필요한 정보를 담은 데이터소스
 */
public interface FindingVehicleDataSource {

    // clear data
    void clear();

    @NotNull
    List<FilterGroup> getSearchFilterGroups();

    @Nullable
    FindingVehicleDetailVO getVehicleDetailInfo();

    void setVehicleDetailInfo(@Nullable FindingVehicleDetailVO info);
}
