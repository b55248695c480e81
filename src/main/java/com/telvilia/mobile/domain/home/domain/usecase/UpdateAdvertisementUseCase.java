/*
 * Contract whose invoke takes a String that may be null and a non-null DynamicTemplateEntity, and
 * returns a non-null Completable.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UpdateAdvertisementUseCase extends UseCase {
    @NotNull Completable invoke(@Nullable String str, @NotNull DynamicTemplateEntity dynamicTemplateEntity);
}
