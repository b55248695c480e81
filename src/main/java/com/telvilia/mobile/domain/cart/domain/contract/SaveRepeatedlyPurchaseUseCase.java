/*
 * Contract that takes a non-null repeatedlyPurchaseKey string and emits the resulting DealListVO
 * in a Single.
 */
package com.telvilia.mobile.domain.cart.domain.contract;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface SaveRepeatedlyPurchaseUseCase extends UseCase {

    @NotNull
    Single<DealListVO> invoke(@NotNull String repeatedlyPurchaseKey);
}
