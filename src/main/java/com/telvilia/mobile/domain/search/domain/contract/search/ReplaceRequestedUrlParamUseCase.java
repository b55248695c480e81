/*
 * Maps a non-null URL to exactly one string, or an error, through a Single.
 */
package com.telvilia.mobile.domain.search.domain.contract.search;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface ReplaceRequestedUrlParamUseCase {
    @NotNull
    Single<String> invoke(@NotNull String url);
}
