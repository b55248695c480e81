package com.telvilia.mobile.domain.brandshop.redesign.model.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.domain.brandshop.collection.BrandSortType;

/**
 * Implementations read arguments by position. For example, logItemClick treats its second argument
 * as the brand name and its third as the filter state string.
 */
public interface IBrandShopStatisticsTrackerInteractor {
    void clearHorizontalItemList();
    /**
     * Sends the horizontal widget impressions collected so far. clearHorizontalItemList empties
     * that collection.
     */
    void doHorizontalImpressionTracking();

    /** 정렬 변경 로그 **/
    void logCollectionTabClick(String sortTyleTextStr, int sortTyleIndex, String brandCode);
    /** 필터 뷰 노출 로그 **/
    void logExposedFilterViewImpression(@NonNull DummyEntity filterName, @NonNull String filterType, @NonNull FilterData filterData, @Nullable String pvId);
    /** 아이템 클릭 로그 **/
    void logItemClick(@Nullable Object entity, @Nullable String position, @Nullable String pvId);
    /** 유동 버튼 클릭 로그 **/
    void logMoveToTopClick(String entityName, String entityName2, String pvId, String status);
    /** 대표 필터 클릭 로그 **/
    void logRocketFilterClick(String entityName, String entityName2, String refer);

    /** 브랜드 샵 필터 노출 로그 **/
    void loggingExposedFilter(String entityName, Filter filter, String entityName2, String entityName3);
    /** 뷰 로그 **/
    void logView(@NonNull String view);

    /** 브랜드 샵 진입 로그 **/
    void logBrandShopPage(String type, String refer, String subCateNo, @NonNull String pvId, @Nullable String collectionOpen);
    /** 브랜드 샵 컬렉션 진입 로그 **/
    void logBrandShopCollectionPage(String brandName, String sort, BrandSortType sortType, @NonNull String pvId);
    /** 브랜드 샵 서브 카테고리 진입 로그 **/
    void logBrandShopSubCategoryPage(String brandName, String sort, String sortType, @NonNull String pvId);
    /** 브랜드 샵 검색 결과 진입 로그 **/
    void logBrandShopSearchResultPage(String button, @NonNull String pvId);
    /** 브랜드 신작 페이지 진입 로그 **/
    void logBrandShopNewProductPage(String button, @NonNull String pvId);
    /** 브랜드 할인 상품 페이지 진입 로그 **/
    void logBrandShopDiscountProductPage(String button, @NonNull String pvId);

    /** 브랜드샵 검색 클릭 로그 **/
    void loggingSearchClickEvent(String type, String already_clicked, String categoryId);
}
