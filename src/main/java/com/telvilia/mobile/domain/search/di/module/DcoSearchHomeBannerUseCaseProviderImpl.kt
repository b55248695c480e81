/*
 * Wraps the single Dco search home banner fetch use case in DcoSearchHomeBannerUseCaseProvider;
 * the property name drops the Fetch prefix of its type.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.domain.search.di.provider.search.DcoSearchHomeBannerUseCaseProvider
import com.telvilia.mobile.domain.search.domain.contract.searchhome.FetchDcoSearchHomeBannerUseCase

class DcoSearchHomeBannerUseCaseProviderImpl(
    override val dcoSearchHomeBannerUseCase: FetchDcoSearchHomeBannerUseCase,
) : DcoSearchHomeBannerUseCaseProvider
