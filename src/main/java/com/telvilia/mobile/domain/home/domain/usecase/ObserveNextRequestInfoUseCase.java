/*
 * Contract for a use case whose invoke returns a non-null Flowable stream of NextPageInfo values.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.domain.home.dto.homelist.NextPageInfo;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

public interface ObserveNextRequestInfoUseCase extends UseCase {
    @NotNull Flowable<NextPageInfo> invoke();
}
