/*
 * Use case contract that takes two nullable strings and returns an Observable stream of
 * ProductDetail values. What the strings hold is left to implementations.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.domain;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HandleBarRefreshUseCase extends UseCase {
    @NotNull
    Observable<ProductDetail> invoke(@Nullable String str, @Nullable String str2);
}
