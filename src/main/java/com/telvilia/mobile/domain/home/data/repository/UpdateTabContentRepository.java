/*
 * Declares a repository that requests a tab's deal list by tab id and can clear cached content.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.common.dto.product.DealListVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface UpdateTabContentRepository {

    @NotNull
    Single<DealListVO> requestTabContent(@NotNull String tabId);

    void clearCache();
}
