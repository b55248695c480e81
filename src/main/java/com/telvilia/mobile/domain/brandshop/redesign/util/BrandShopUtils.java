/*
 * Declares the shared list handling for the brand shop product list with filters: finding the
 * filter dummy entity in a list, building filter strings, and mapping or measuring item positions.
 * Only signatures are given here, and the annotations set the null rules: list and section
 * arguments must be non-null, and findFilterDummyEntity and makeServiceFilter may return null.
 */
package com.telvilia.mobile.domain.brandshop.redesign.util;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.widget.SectionVO;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 상품리스트+필터 - 브랜드샵 리뉴얼 ( 상품리스트 공통 핸들링 로직 )
 */
public interface BrandShopUtils {
    @Nullable
    DummyEntity findFilterDummyEntity(@NotNull List<? extends CommonListEntity> sourceList);
    
    /**
     * Declared never to return null, even when both arguments are null.
     */
    @NotNull
    String updateFilterGroup(
            @Nullable List<FilterGroup> appliedFiltersGroups,
            @Nullable FilterGroupVO filterGroupVO);

    @Nullable
    String makeServiceFilter(@NotNull SectionVO section);

    int getPositionProduct(@NotNull List<? extends CommonListEntity> items, int position);

    void setProductGroupHeight(@NotNull List<? extends CommonListEntity> items);

    /**
     * Takes the dummy product group height as an input, so callers supply that measurement.
     */
    int getDummyFilterPosition(@NotNull List<? extends CommonListEntity> items, int dummyProductGroupHeight);
}
