/*
 * Variant of the lite configuration request that returns a Maybe, so it may complete empty as well
 * as emit one value or fail; updatedAt may be null.
 */
package com.telvilia.mobile.domain.home.common.splash.usecase;

import com.telvilia.mobile.domain.home.common.dto.LiteConfigurationVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Maybe;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RequestLiteConfigurationUseCaseV2 extends UseCase {
    @NotNull
    Maybe<LiteConfigurationVO> invoke(@Nullable Long updatedAt);
}
