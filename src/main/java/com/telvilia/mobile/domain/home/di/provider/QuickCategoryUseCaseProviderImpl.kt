/*
 * Exposes five quick-category tooltip use cases, one request use case and four setters, all built
 * on the single QuickCategoryToolTipRepository given at construction. None of them is created
 * until its property is first read. After that, every read returns the same instance, so callers
 * share one object per use case.
 */
package com.telvilia.mobile.domain.home.di.provider

import com.telvilia.mobile.domain.home.data.repository.QuickCategoryToolTipRepository
import com.telvilia.mobile.domain.home.domain.usecase.quickcategory.RequestToolTipUseCase
import com.telvilia.mobile.domain.home.domain.usecase.quickcategory.RequestToolTipUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.quickcategory.SetToolTipEnableUseCase
import com.telvilia.mobile.domain.home.domain.usecase.quickcategory.SetToolTipEnableUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.quickcategory.SetToolTipShowingInfoUseCase
import com.telvilia.mobile.domain.home.domain.usecase.quickcategory.SetToolTipShowingInfoUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.quickcategory.SetToolTipShownInfoUseCase
import com.telvilia.mobile.domain.home.domain.usecase.quickcategory.SetToolTipShownInfoUseCaseImpl
import com.telvilia.mobile.domain.home.domain.usecase.quickcategory.SetTooltipInfoUseCase
import com.telvilia.mobile.domain.home.domain.usecase.quickcategory.SetTooltipInfoUseCaseImpl

class QuickCategoryUseCaseProviderImpl(private val quickCategoryToolTipRepository: QuickCategoryToolTipRepository): QuickCategoryUseCaseProvider {
    /**
     * Kotlin's default lazy mode is synchronized, so if two threads read this property for the
     * first time at once, only one RequestToolTipUseCaseImpl is constructed and both threads get
     * it. The four properties below follow the same pattern.
     */
    override val requestToolTipUseCase: RequestToolTipUseCase by lazy {
        RequestToolTipUseCaseImpl(quickCategoryToolTipRepository)
    }

    override val setToolTipShownInfoUseCase: SetToolTipShownInfoUseCase by lazy {
        SetToolTipShownInfoUseCaseImpl(quickCategoryToolTipRepository)
    }

    override val setToolTipShowingInfoUseCase: SetToolTipShowingInfoUseCase by lazy {
        SetToolTipShowingInfoUseCaseImpl(quickCategoryToolTipRepository)
    }

    override val setTooltipInfoUseCase: SetTooltipInfoUseCase by lazy {
        SetTooltipInfoUseCaseImpl(quickCategoryToolTipRepository)
    }

    override val setToolTipEnableUseCase: SetToolTipEnableUseCase by lazy {
        SetToolTipEnableUseCaseImpl(quickCategoryToolTipRepository)
    }
}
