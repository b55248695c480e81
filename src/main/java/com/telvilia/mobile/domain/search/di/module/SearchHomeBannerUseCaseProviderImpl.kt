/*
 * Exposes the single FetchSearchHomeBannerUseCase through SearchHomeBannerUseCaseProvider, holding
 * nothing else.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.domain.search.di.provider.search.SearchHomeBannerUseCaseProvider
import com.telvilia.mobile.domain.search.domain.contract.searchhome.FetchSearchHomeBannerUseCase

internal class SearchHomeBannerUseCaseProviderImpl(
    override val searchHomeBannerUseCase: FetchSearchHomeBannerUseCase
) : SearchHomeBannerUseCaseProvider
