/*
 * Supplies the non-null FetchSearchHomeBannerUseCase; its name differs from
 * getDcoSearchHomeBannerUseCase, so both coexist in SearchRedesignUseCaseProvider.
 */
package com.telvilia.mobile.domain.search.di.provider.search;

import com.telvilia.mobile.domain.search.domain.contract.searchhome.FetchSearchHomeBannerUseCase;

import org.jetbrains.annotations.NotNull;

public interface SearchHomeBannerUseCaseProvider {
    @NotNull
    FetchSearchHomeBannerUseCase getSearchHomeBannerUseCase();
}
