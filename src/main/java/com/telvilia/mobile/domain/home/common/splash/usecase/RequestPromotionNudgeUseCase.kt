/*
 * Declares the splash promotion nudge use case, which returns a Single SplashNudgeResponse for a
 * Param carrying an OnUsed mode and an optional app scheme channel.
 */
package com.telvilia.mobile.domain.home.common.splash.usecase

import com.telvilia.mobile.domain.home.common.splash.SplashNudgeResponse
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Single

interface RequestPromotionNudgeUseCase : UseCase {

    operator fun invoke(param: Param): Single<SplashNudgeResponse>

    enum class OnUsed {
        DENY,
        REFRESH
    }

    data class Param(val onUsed: OnUsed, val appSchemeChannel: String?)
}
