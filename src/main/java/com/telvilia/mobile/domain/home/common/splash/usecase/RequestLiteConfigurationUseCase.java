/*
 * Use case that requests lite configurations and emits exactly one result or an error through a
 * Single; the updatedAt timestamp may be null.
 */
package com.telvilia.mobile.domain.home.common.splash.usecase;

import com.telvilia.mobile.domain.home.common.dto.LiteConfigurations;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RequestLiteConfigurationUseCase extends UseCase {
    @NotNull
    Single<LiteConfigurations> invoke(@Nullable Long updatedAt);
}
