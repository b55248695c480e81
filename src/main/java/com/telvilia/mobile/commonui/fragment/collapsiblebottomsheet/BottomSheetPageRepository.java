package com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet;

import com.telvilia.mobile.common.dto.product.DealListVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

/**
 * Mirrors BottomSheetPageDataSource.getPageData. BottomSheetPageRepositoryImpl is built on top of
 * a data source of that type.
 */
public interface BottomSheetPageRepository {
    /**
     * urlPath에 대한 BottomSheet 페이지 데이터를 불러옵니다.
     *
     * @param urlPath BottomSheet 데이터 경로
     * @return 해당 경로의 데이터를 포함하는 Single
     */
    @NotNull Single<DealListVO> getPageData(@NotNull String urlPath);
}
