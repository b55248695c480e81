package com.telvilia.mobile.domain.fbi.data.repository;

import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Completable;

import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * Marked delete requests are keyed by product id, so there is at most one (URL, params) pair per
 * product. deleteMarkedFbiProducts sends the stored pairs, and unmark removes a product's entry.
 */
public interface FbiRepository extends Repository {

    /**
     * 해당 URL로 [FBI 상품 삭제] 요청
     *
     * @param deleteUrl 삭제 요청 URL
     * @param postParams 상품 삭제 정보
     */
    @NotNull
    Completable deleteFbiProduct(@NotNull String deleteUrl, @NotNull Map<?, ?> postParams);

    /**
     * 저장된 상품 삭제 정보들로 [FBI 상품 삭제] 요청
     */
    @NotNull
    Completable deleteMarkedFbiProducts();

    /**
     * @return Map<상품 id, (삭제 요청 URL, 상품 삭제 정보)>
     */
    @NotNull
    Map<String, Pair<String, Map<?, ?>>> getMarkedFbiProductList();

    /**
     * 상품 삭제 정보 저장
     *
     * @param productId 삭제할 상품 id
     * @param deleteRequest (삭제 요청 URL, 상품 삭제 정보)
     */
    void markFbiProductToDelete(@NotNull String productId, @NotNull Pair<String, ? extends Map<?, ?>> deleteRequest);

    /**
     * 저장된 상품 삭제 정보 제거
     *
     * @param productId 삭제를 취소할 상품 id
     */
    void unmarkFbiProductToDelete(@NotNull String productId);
}
