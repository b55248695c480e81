/*
 * Use case that starts from a CartFreshRecoVO, which may be null, and returns a Completable that
 * reports only completion or failure, with no value.
 */
package com.telvilia.mobile.domain.cart.business.alternative.domain;

import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MiveLioAlternativeInitUseCase extends UseCase {
    @NotNull
    Completable invoke(@Nullable final CartFreshRecoVO cartFreshRecoVO);
}
