/*
 * Contract for a use case whose invoke yields a Maybe of LiteConfigurationVO, so it may complete
 * without emitting any value.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.domain.home.common.dto.LiteConfigurationVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Maybe;

import org.jetbrains.annotations.NotNull;

public interface PreLiteConfigurationUseCase extends UseCase {
    @NotNull Maybe<LiteConfigurationVO> invoke();
}
