/*
 * Emits the member's masked name once after a market switch, or an empty string otherwise. The
 * switch flag is cleared whenever it is read, whatever its value.
 */
package com.telvilia.mobile.domain.home.data.repository

import com.telvilia.mobile.common.data.repository.MarketSwitchNudgeRepository
import com.telvilia.mobile.platform.member.cache.MemberInfoCache
import com.telvilia.mobile.platform.member.service.mask.NameMaskExecutor

import io.reactivex.rxjava3.core.Single

class ShowLoginCrossMarketAccountNudgeRepositoryImpl(
        private val marketSwitchNudgeRepository: MarketSwitchNudgeRepository,
        private val memberInfoCache: MemberInfoCache
) : ShowLoginCrossMarketAccountNudgeRepository {

    override fun getUserName(): Single<String> = marketSwitchNudgeRepository.isMarketSwitch()
            .flatMap {
                // This clear runs as soon as the flag value arrives, before the inner Single is
                // built. A second call therefore sees the flag only if something set it again.
                marketSwitchNudgeRepository.clearMarketSwitch()
                Single.create<String> { emitter ->
                    val maskedUserName = if (it) {
                        // orEmpty turns a null masking result into an empty string, so the Single
                        // always emits a non-null String.
                        NameMaskExecutor().execute(memberInfoCache.getName()).orEmpty()
                    } else {
                        ""
                    }
                    // Emission is skipped once the subscriber has disposed.
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(maskedUserName)
                    }
                }
            }
}
