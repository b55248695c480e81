/*
 * Pairs two non-null use cases, one pushing a search-state snapshot and one replacing a requested
 * URL parameter; SearchRedesignUseCaseProvider inherits both accessors.
 */
package com.telvilia.mobile.domain.search.di.provider.search;

import com.telvilia.mobile.domain.search.domain.contract.search.PushSearchStateSnapshotUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.ReplaceRequestedUrlParamUseCase;

import org.jetbrains.annotations.NotNull;

public interface RestoreSearchProvider {
    @NotNull
    PushSearchStateSnapshotUseCase getPushSearchStateSnapshotUseCase();
    @NotNull
    ReplaceRequestedUrlParamUseCase getReplaceRequestedUrlParamUseCase();
}
