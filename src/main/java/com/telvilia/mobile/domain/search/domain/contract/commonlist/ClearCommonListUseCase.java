/*
 * Declares a no-argument use case that returns a non-null Completable, which signals only
 * completion or an error.
 */
package com.telvilia.mobile.domain.search.domain.contract.commonlist;

import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface ClearCommonListUseCase extends UseCase {
    @NotNull
    Completable invoke();
}
