/*
 * Declares the contract for search tab state. It exposes Flowables of tab lists and refresh data
 * and a BehaviorSubject of similar-product reference data. It also covers FSP row insertion and
 * removal, and visible-range and scroll tracking that feeds the logging objects.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.search;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.MultiTabReferenceData;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.SearchTabRefreshData;
import com.telvilia.mobile.common.dto.product.SearchTabVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SearchTabRepository extends Repository {
    /**
     * Because this is a BehaviorSubject, a new subscriber receives the latest
     * MultiTabReferenceData at once, and holders of it can also push values in.
     */
    @NotNull BehaviorSubject<MultiTabReferenceData> getFindingSimilarProductsData();

    @NotNull Flowable<SearchTabRefreshData> getSearchTabRefreshData();

    @Nullable MultiTabReferenceData getMultiTabData(@NotNull ProductVitaminEntity productVitaminEntity);

    @NotNull Flowable<List<SearchTabVO>> getSearchTabs();

    /**
     * The boolean tells the removal whether the row being dropped is for the selected FSP product.
     */
    void removePreviousFspRow(@NotNull MultiTabReferenceData lastRefreshedFspData, boolean isRemovingSelectedFspProduct);

    void insertFspRow(@NotNull MultiTabReferenceData targetFspData);

    void rememberProductToFetchFspFor(@NotNull MultiTabReferenceData refreshFspData);

    void clearFspRefreshData();

    void updateSearchTabData(@NotNull List<SearchTabVO> searchTabs);

    void updateVisibleItemsForLogging(int firstPosition, int lastPosition);

    void updateScrollPositionInLog(int verticalPosition, int horizontalPosition);

    @NotNull List<LoggingVO> getLogObjects();
}
