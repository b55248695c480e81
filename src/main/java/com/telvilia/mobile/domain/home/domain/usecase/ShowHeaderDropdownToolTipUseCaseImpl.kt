/*
 * Decides whether to show the header dropdown tooltip now. It reads the stored tooltip and its
 * show-once and cycle metadata. When the tooltip is due, it records the display in the repository
 * and then returns the tooltip. The whole decision runs synchronously, and the Single only wraps a
 * result that is already computed.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.domain.home.data.repository.CurrentTimeRepository
import com.telvilia.mobile.domain.home.data.repository.HeaderDropdownToolTipRepository
import io.reactivex.rxjava3.core.Single

class ShowHeaderDropdownToolTipUseCaseImpl(
    private val headerDropdownToolTipRepository: HeaderDropdownToolTipRepository,
    private val currentTimeRepository: CurrentTimeRepository
) : ShowHeaderDropdownToolTipUseCase {
    override fun invoke(): Single<ShowHeaderDropdownToolTipUseCase.Result> {
        val toolTipVO = headerDropdownToolTipRepository.toolTipVO ?: return Single.just(ShowHeaderDropdownToolTipUseCase.Result.Empty)

        val showOnce = toolTipVO.metadata?.isShowOnce ?: false
        val hasShown = headerDropdownToolTipRepository.hasShown

        if (showOnce && hasShown) return Single.just(ShowHeaderDropdownToolTipUseCase.Result.Empty)

        val cycleTime = toolTipVO.metadata?.cycleMinutes ?: 0

        // Converts minutes to milliseconds, so a cycleMinutes of 5 gives 300000. With no metadata
        // the cycle is 0, so any positive elapsed time passes.
        val cycleToolTip = (cycleTime * 1000L * 60)

        val lastToolTipTime = headerDropdownToolTipRepository.lastToolTipTime
        val now = currentTimeRepository.currentTimeInMillis

        // The comparison is strict, so a lastToolTipTime equal to now shows nothing. The hasShown
        // flag and the time written here are what later calls check.
        return if (now - lastToolTipTime > cycleToolTip) {
            headerDropdownToolTipRepository.hasShown = true
            headerDropdownToolTipRepository.lastToolTipTime = now

            Single.just(ShowHeaderDropdownToolTipUseCase.Result.ToolTip(toolTipVO))
        } else {
            Single.just(ShowHeaderDropdownToolTipUseCase.Result.Empty)
        }
    }
}
