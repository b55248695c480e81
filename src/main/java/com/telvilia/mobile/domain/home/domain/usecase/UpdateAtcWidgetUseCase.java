/*
 * Contract whose invoke accepts a ProductVitaminEntity that may be null and returns a non-null
 * Completable, so callers need no null check on the result.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UpdateAtcWidgetUseCase extends UseCase {
    @NotNull Completable invoke(@Nullable ProductVitaminEntity productVitaminEntity);
}
