/*
 * Repository contract that requests category data from a URL and emits it once, as a deal list,
 * through an Rx Single.
 */
package com.telvilia.mobile.common.data.repository;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface RequestCategoryRepository extends Repository {
    @NotNull
    Single<DealListVO> requestCategoryVO(@NotNull String url);
}
