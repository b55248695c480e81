/*
 * Loads splash-screen data by returning the repository's Completable directly, with no scheduler
 * or error handling of its own.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.domain.home.common.data.repository.SplashScreenRepository
import com.telvilia.mobile.domain.home.common.domain.usecase.LoadSplashScreenUseCase
import io.reactivex.rxjava3.core.Completable

class LoadSplashScreenUseCaseImpl(
    private val splashScreenRepository: SplashScreenRepository
) : LoadSplashScreenUseCase {
    override fun invoke(params: Unit): Completable {
        return splashScreenRepository.loadSplashScreenData()
    }
}
