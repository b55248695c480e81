/*
 * Clears the stored splash UI info through the theme repository. fromAction delays the clear until
 * the Completable is subscribed and turns a thrown exception into onError.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.domain

import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.SplashThemeRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Completable

class ClearSplashThemeUseCaseImpl(
    private val splashUiInfoRepository: SplashThemeRepository
) : ClearSplashThemeUseCase {

    override fun invoke(params: VoidRequest): Completable = Completable.fromAction {
        splashUiInfoRepository.clearSplashUiInfo()
    }
}
