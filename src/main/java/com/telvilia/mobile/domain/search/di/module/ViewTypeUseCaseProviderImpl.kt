/*
 * Bundles seven view type use cases and returns each one from a ViewTypeUseCaseProvider getter. No
 * getter runs or creates a use case; each returns its constructor argument, so every caller gets
 * the same instance while the provider lives. Any ordering between setting and reading a view type
 * is handled by the use cases themselves, not by this class.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.domain.search.di.provider.viewtype.ViewTypeUseCaseProvider
import com.telvilia.mobile.domain.search.domain.contract.viewtype.ConvertEntityViewTypeUseCase
import com.telvilia.mobile.domain.search.domain.contract.viewtype.CurrentViewTypeUseCase
import com.telvilia.mobile.domain.search.domain.contract.viewtype.ResetCurrentViewTypeUseCase
import com.telvilia.mobile.domain.search.domain.contract.viewtype.SendViewTypeLoggingUseCase
import com.telvilia.mobile.domain.search.domain.contract.viewtype.SetCurrentViewTypeUseCase
import com.telvilia.mobile.domain.search.domain.contract.viewtype.SetViewToggleListUseCase
import com.telvilia.mobile.domain.search.domain.contract.viewtype.ViewToggleListUseCase

/**
 * currentViewType and setCurrentViewType arrive as separate constructor arguments, as do
 * viewToggleList and setViewToggleList. This class does not link them, so whether a value written
 * through one is seen through the other depends entirely on the objects passed in.
 */
class ViewTypeUseCaseProviderImpl(private val currentViewType: CurrentViewTypeUseCase,
                                  private val setCurrentViewType: SetCurrentViewTypeUseCase,
                                  private val convertEntityViewType: ConvertEntityViewTypeUseCase,
                                  private val resetCurrentViewType: ResetCurrentViewTypeUseCase,
                                  private val viewToggleList: ViewToggleListUseCase,
                                  private val setViewToggleList: SetViewToggleListUseCase,
                                  private val sendViewTypeLogging: SendViewTypeLoggingUseCase) : ViewTypeUseCaseProvider {
    override fun getConvertEntityViewTypeUseCase(): ConvertEntityViewTypeUseCase {
        return convertEntityViewType
    }

    override fun getCurrentViewTypeUseCase(): CurrentViewTypeUseCase {
        return currentViewType
    }

    override fun getResetCurrentViewTypeUseCase(): ResetCurrentViewTypeUseCase {
        return resetCurrentViewType
    }

    override fun getSendViewTypeLoggingUseCase(): SendViewTypeLoggingUseCase {
        return sendViewTypeLogging
    }

    override fun getSetCurrentViewTypeUseCase(): SetCurrentViewTypeUseCase {
        return setCurrentViewType
    }

    override fun getSetViewToggleListUseCase(): SetViewToggleListUseCase {
        return setViewToggleList
    }

    override fun getViewToggleListUseCase(): ViewToggleListUseCase {
        return viewToggleList
    }
}
