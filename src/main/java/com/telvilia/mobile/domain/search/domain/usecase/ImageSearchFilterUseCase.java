/*
 * Maps one string argument to a one-shot RxJava Single that emits a VisualSearchFilterViewState or
 * an error, under the foundation UseCase type.
 */
package com.telvilia.mobile.domain.search.domain.usecase;

import com.telvilia.mobile.domain.search.presentation.viewmodel.imagesearch.VisualSearchFilterViewState;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface ImageSearchFilterUseCase extends UseCase {
    @NotNull
    Single<VisualSearchFilterViewState> invoke(@NotNull String str);
}
