/*
 * Contract for requesting a tab's DealListVO by path as an RxJava Single, plus a clearCache()
 * operation.
 */
package com.telvilia.mobile.domain.plp.data.repository;

import com.telvilia.mobile.common.dto.product.DealListVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface UpdateTabContentRepository {
    @NotNull
    Single<DealListVO> requestTabContent(@NotNull String path);

    void clearCache();
}
