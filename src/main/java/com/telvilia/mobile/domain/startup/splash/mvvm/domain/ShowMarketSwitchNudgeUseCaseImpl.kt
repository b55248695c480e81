/*
 * Passes the repository's isMarketSwitch Single straight through, so both the Boolean and any
 * error come from the repository; the VoidRequest carries no input.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.domain

import com.telvilia.mobile.common.data.repository.MarketSwitchNudgeRepository
import com.telvilia.mobile.foundation.arch.VoidRequest

import io.reactivex.rxjava3.core.Single

class ShowMarketSwitchNudgeUseCaseImpl  constructor(
    private val marketSwitchNudgeRepository: MarketSwitchNudgeRepository
) :
    ShowMarketSwitchNudgeUseCase {

    override fun invoke(params: VoidRequest): Single<Boolean> {
        return marketSwitchNudgeRepository.isMarketSwitch
    }
}
