/*
 * Requests the lite configuration for the given user directly from the server repository, with no
 * cache step, and stores its expandLogoSymbolTooltip in HeaderDropdownToolTipRepository on
 * success. Since the result stays a Maybe, an empty response completes without a value and leaves
 * the stored tooltip untouched.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.domain.home.common.dto.LiteConfigurationVO
import com.telvilia.mobile.domain.home.common.splash.usecase.RequestLiteConfigurationUseCaseV2
import com.telvilia.mobile.domain.home.data.repository.HeaderDropdownToolTipRepository
import com.telvilia.mobile.domain.home.data.repository.LiteConfigurationRepository
import io.reactivex.rxjava3.core.Maybe

class RequestLiteConfigurationUseCaseImplV2(
    private val liteConfigurationRepository: LiteConfigurationRepository,
    private val headerDropdownTooltipRepository: HeaderDropdownToolTipRepository,
    private val schedulersProvider: SchedulersProvider,
) : RequestLiteConfigurationUseCaseV2 {
    override fun invoke(userId: Long?): Maybe<LiteConfigurationVO> {
        return liteConfigurationRepository.getLiteConfiguration(userId)
            .o(schedulersProvider.ui())
            .doOnSuccess {
                headerDropdownTooltipRepository.setToolTipVO(it.expandLogoSymbolTooltip)
            }
    }
}
