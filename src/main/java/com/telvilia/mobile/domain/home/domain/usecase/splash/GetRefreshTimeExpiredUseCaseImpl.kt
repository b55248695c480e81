/*
 * Wraps the repository's splash-nudge refresh-expiry flag in a Single, read lazily by fromCallable
 * at subscription rather than when invoke is called.
 */
package com.telvilia.mobile.domain.home.domain.usecase.splash

import com.telvilia.mobile.domain.home.data.repository.SplashNudgeRepository

import io.reactivex.rxjava3.core.Single

class GetRefreshTimeExpiredUseCaseImpl(
    private val repository: SplashNudgeRepository,
) : GetRefreshTimeExpiredUseCase {
    override fun invoke(): Single<Boolean> {
        return Single.fromCallable { repository.isSplashNudgeRefreshTimeExpired }
    }
}
