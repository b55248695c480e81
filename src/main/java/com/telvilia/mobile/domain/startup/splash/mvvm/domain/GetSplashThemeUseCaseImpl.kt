/*
 * Picks which splash to show from the splash screen data, in priority order: an animation, then a
 * remote image, then the locally stored theme.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.domain

import com.telvilia.mobile.domain.home.common.data.repository.SplashScreenRepository
import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.SplashThemeRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Single

class GetSplashThemeUseCaseImpl(
    private val splashUiInfoRepository: SplashThemeRepository,
    private val splashScreenRepository: SplashScreenRepository
) : GetSplashThemeUseCase {

    override fun invoke(params: VoidRequest): Single<Response> {
        return splashScreenRepository.getSplashScreenData().map { data ->
            if (data.animation?.lottieKey != null && splashScreenRepository.canShowSplashAnimation(data.animation?.exposeCondition?.displayIntervalSeconds)) {
                Response.SplashAnimationResponse(data)
            } else if (data.image?.url.isNullOrEmpty().not()) {
                Response.SplashCCMResponse(data)
            } else {
                // The fallback reads the stored theme inside map, so it runs only after the splash
                // screen data has arrived.
                val splashUiInfo = splashUiInfoRepository.getTheme()
                Response.SplashThemeResponse(splashUiInfo)
            }
        }
    }
}
