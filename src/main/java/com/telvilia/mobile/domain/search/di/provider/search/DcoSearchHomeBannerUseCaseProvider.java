/*
 * Supplies the non-null FetchDcoSearchHomeBannerUseCase, which SearchRedesignUseCaseProvider
 * inherits alongside the separate non-Dco banner accessor.
 */
package com.telvilia.mobile.domain.search.di.provider.search;

import com.telvilia.mobile.domain.search.domain.contract.searchhome.FetchDcoSearchHomeBannerUseCase;

import org.jetbrains.annotations.NotNull;

public interface DcoSearchHomeBannerUseCaseProvider {
    @NotNull
    FetchDcoSearchHomeBannerUseCase getDcoSearchHomeBannerUseCase();


}
