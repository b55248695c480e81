/*
 * Computes when a WOW card issuance exposure should expire and stores it per member and strategy
 * id. The repository is read and written while invoke runs, before anything subscribes. Every path
 * returns an already-completed Completable. Only AFTER_MILLISECONDS is handled: the expiry is the
 * current time plus exposurePeriod.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.domain

import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.domain.cart.business.interstitial.data.repository.WowCardIssuanceRepository
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartWowBenefitExposureStrategyVO

import io.reactivex.rxjava3.core.Completable

class SaveWowCardIssuanceExposeTimeUseCaseImpl(
    private val repository: WowCardIssuanceRepository,
    private val currentTimeProvider: CurrentTimeProvider
) : SaveWowCardIssuanceExposeTimeUseCase {

    override operator fun invoke(params: SaveWowCardIssuanceExposeTimeUseCase.Param): Completable {
        // With no strategy there is nothing to store, so the Completable finishes at once.
        val exposureStrategy = params.exposureStrategy ?: return Completable.complete()

        return when (exposureStrategy.exposureType) {
            CartWowBenefitExposureStrategyVO.ExposureType.AFTER_MILLISECONDS -> {
                // Example: a current time of 1,000 and an exposurePeriod of 500 give an expireTime
                // of 1,500.
                val expireTime =
                    currentTimeProvider.currentTimeMillis + exposureStrategy.exposurePeriod

                // With override set, the new time replaces the stored one even when it is earlier.
                if (params.overrideExpireTime) {
                    repository.saveWowCardIssuanceExpireTime(
                        params.memberSrl,
                        exposureStrategy.id,
                        expireTime
                    )
                    return Completable.complete()
                }

                val prevExpireTime = repository.getWowCardIssuanceExpireTime(
                    params.memberSrl,
                    exposureStrategy.id
                )
                // Without override only a later time is written: with 2,000 stored, a new 1,500 is
                // skipped, so re-exposure never shortens a stored window.
                if (expireTime > prevExpireTime) {
                    repository.saveWowCardIssuanceExpireTime(
                        params.memberSrl,
                        exposureStrategy.id,
                        expireTime
                    )
                }
                return Completable.complete()
            }
        }
    }
}
