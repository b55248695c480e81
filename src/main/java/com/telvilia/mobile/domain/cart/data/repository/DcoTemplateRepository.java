/*
 * Declares a fetch keyed by a user-action string that yields a Single of DealListVO, plus a getter
 * for a request URL that may be null.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DcoTemplateRepository extends Repository {
    @NotNull
    Single<DealListVO> invoke(@NotNull String userAction);

    @Nullable
    String getRequestUrl();
}
