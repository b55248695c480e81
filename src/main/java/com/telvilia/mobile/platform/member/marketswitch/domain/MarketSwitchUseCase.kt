/*
 * Defines the market-switch use case: a Request carrying the target market and locale, the source
 * market and an optional OAuthToken, and a Response holding only the new access token string, both
 * built only inside this module.
 */
package com.telvilia.mobile.platform.member.marketswitch.domain

import com.telvilia.mobile.foundation.arch.ObservableUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.platform.member.cache.OAuthToken

// 마켓전환 UseCase
interface MarketSwitchUseCase : ObservableUseCase<MarketSwitchUseCase.Request, MarketSwitchUseCase.Response> {
    data class Request internal constructor(
            val targetMarket: String,
            val targetLocale: String,
            val oAuthToken: OAuthToken?,
            val sourceMarket: String
    ) : UseCaseContract.Request

    data class Response internal constructor(
            val accessToken: String
    ) : UseCaseContract.Response
}
