/*
 * Decides whether a bottom floating nudge is shown, emitting Result.Enable or Result.Disable. The
 * exposure strategy's id is the key for the state kept by FloatingNudgeRepository. An expired key
 * gets a new expiration from the strategy's ttl and is shown. An unexpired key is shown only while
 * neither the impression count nor the dismissal count is over its maximum.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.domain.plp.data.repository.FloatingNudgeRepository
import com.telvilia.mobile.domain.plp.domain.contract.CascadeBottomFloatingNudgeUseCase

import io.reactivex.rxjava3.core.Single

class CascadeBottomFloatingNudgeUseCaseImpl(
    val floatingNudgeRepository: FloatingNudgeRepository,
) : CascadeBottomFloatingNudgeUseCase {

    override operator fun invoke(params: Param): Single<Result> {
        // Without a strategy, or with a null or blank id, there is no key to track, so the nudge
        // is disabled without any repository call.
        val exposureStrategy = params.nudge.exposureStrategy
            ?: return Single.just(Result.Disable)

        val nudgeKey = exposureStrategy.id

        if (nudgeKey.isNullOrBlank()) {
            return Single.just(Result.Disable)
        }

        // 만료 상태를 먼저 확인해서 노출 여부를 결정한다.
        return floatingNudgeRepository.isExpired(nudgeKey)
            .flatMap { expired ->
                // 만료되었다면 유효기간을 설정하고 노출한다.
                if (expired) {
                    // andThen emits Enable only after the new expiration has been stored.
                    floatingNudgeRepository.setExpiration(nudgeKey, exposureStrategy.ttl)
                        .andThen(Single.just(Result.Enable))
                } else {
                    // 유효기간이 만료되지 않았다면,
                    // 노출횟수 및 닫힘 횟수가 초과되었는 지 확인하고,
                    // 조건을 만족한 경우 이대로 노출한다.
                    Single.zip(
                        floatingNudgeRepository.isMaxImpressionExceeded(nudgeKey, exposureStrategy.maxExposureCount),
                        floatingNudgeRepository.isMaxDismissionExceeded(nudgeKey, exposureStrategy.maxCloseableCount)
                    ) { hasImpressionExceeded, hasDismissionExceeded ->
                        if (hasImpressionExceeded.not() && hasDismissionExceeded.not()) {
                            Result.Enable
                        } else {
                            Result.Disable
                        }
                    }
                }
            }
    }
}
