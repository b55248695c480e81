/*
 * Contract streaming wish state for one product id as a Flowable of Kotlin Result values, so each
 * emission can carry either a WishDynamicViewVO or a failure.
 */
package com.telvilia.mobile.domain.search.domain.contract.wish;

import com.telvilia.mobile.common.dto.widget.dynamicview.WishDynamicViewVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Flowable;

import kotlin.Result;

import org.jetbrains.annotations.NotNull;

public interface ObserveWishStateUseCase extends UseCase {
    @NotNull
    Flowable<Result<WishDynamicViewVO>> invoke(@NotNull String productId);
}
