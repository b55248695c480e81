/*
 * Reads the cached lite configuration, then requests the server copy for the given user and pairs
 * the two into LiteConfigurations, after which the remote tooltip is stored in
 * HeaderDropdownToolTipRepository. Because the server Maybe goes through toSingle, an empty server
 * result fails the whole Single with NoSuchElementException.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.domain.home.common.dto.LiteConfigurationVO
import com.telvilia.mobile.domain.home.common.dto.LiteConfigurations
import com.telvilia.mobile.domain.home.common.splash.usecase.RequestLiteConfigurationUseCase
import com.telvilia.mobile.domain.home.data.repository.HeaderDropdownToolTipRepository
import com.telvilia.mobile.domain.home.data.repository.LiteConfigurationRepository
import io.reactivex.rxjava3.core.Single

class RequestLiteConfigurationUseCaseImpl(
    private val liteConfigurationRepository: LiteConfigurationRepository,
    private val headerDropdownTooltipRepository: HeaderDropdownToolTipRepository,
    private val schedulersProvider: SchedulersProvider
) : RequestLiteConfigurationUseCase {
    override fun invoke(userId: Long?): Single<LiteConfigurations> {
        return liteConfigurationRepository.getCacheLiteConfiguration()
            .c(LiteConfigurationVO())
            .flatMap { loadedData ->
                liteConfigurationRepository.getLiteConfiguration(userId)
                    .map { serverData ->
                        LiteConfigurations(loadedData.takeIf { it != LiteConfigurationVO() }, serverData)
                    }
                    .toSingle()
            }
            .G(schedulersProvider.ui())
            .doOnSuccess {
                // Only the server-side configuration's tooltip is stored, never the cached one's.
                headerDropdownTooltipRepository.setToolTipVO(it.remoteConfiguration.expandLogoSymbolTooltip)
            }
    }
}
