/*
 * Switches a signed-in member to another market and returns the new access token. Without an OAuth
 * token in the request, no repository call or tracking happens. The repository call is wrapped
 * with tracking events: request_start before the call, request_failure from the Throwable handler,
 * and request_success from the token handler. On success, the current account's market is updated
 * before the Response is built.
 */
package com.telvilia.mobile.platform.member.marketswitch.domain

import com.telvilia.mobile.foundation.arch.SchedulerProvider
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository
import com.telvilia.mobile.platform.member.cache.MemberInfoCache
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.marketswitch.data.AccessTokenVO
import com.telvilia.mobile.platform.member.marketswitch.data.AuthnException
import com.telvilia.mobile.platform.member.marketswitch.data.MarketSwitchRepository
import com.telvilia.mobile.platform.member.marketswitch.domain.MarketSwitchUseCase.Request
import com.telvilia.mobile.platform.member.marketswitch.domain.MarketSwitchUseCase.Response
import com.telvilia.mobile.platform.member.network.BadResponseException
import com.telvilia.mobile.platform.member.schema.MemberMarketSwitchTracking

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

internal class MarketSwitchUseCaseImpl(private val schedulers: SchedulerProvider,
                                       private val repository: MarketSwitchRepository,
                                       private val memberInfoCache: MemberInfoCache,
                                       private val multiAccountsRepository: MultiAccountsRepository) : MarketSwitchUseCase {
    override fun invoke(params: Request): Observable<Response> {
        return params.oAuthToken?.let { oAuthToken ->
            logTracking("request_start")
            // Only the stored token's accessToken string is forwarded; the market, locale and
            // source market pass through unchanged.
            repository.marketSwitch(params.targetMarket, params.targetLocale, oAuthToken.accessToken, params.sourceMarket)
                    .Q0(schedulers.io())
                    .F(Consumer<Throwable> { error ->
                        if (error is AuthnException) {
                            // AuthnException exposes code and message, while BadResponseException
                            // uses rCode and rMessage, so each branch formats its own text.
                            logTracking("request_failure", "code: ${error.code}, message: ${error.message}")
                        } else if (error is BadResponseException) {
                            logTracking("request_failure", "code: ${error.rCode}, message: ${error.rMessage}")
                        } else {
                            // Any other Throwable is logged as its string form plus its message,
                            // which reads "null" when absent.
                            logTracking("request_failure", "$error, message ${error.message}")
                        }
                    })
                    .R(Function<AccessTokenVO, ObservableSource<Response>> { accessToken ->
                        logTracking("request_success")
                        // The account update is keyed by the cached memberSrl, so the cache must
                        // hold the current member; the Response takes only the token string, not
                        // the session info.
                        multiAccountsRepository.updateCurrentAccountMarket(memberInfoCache.memberSrl,
                                accessToken.legacySessionInfo)
                                .c(Observable.l0(Response(accessToken.accessToken)))
                    })
        } ?: Observable.N<Response>(Exception("Not Login User"))
    }

    /**
     * errorMessage defaults to null, so start and success events carry no error text.
     */
    private fun logTracking(eventName: String, errorMessage: String? = null) {
        Member.logInteractor().log(MemberMarketSwitchTracking.Builder(eventName)
                .setScenario("market_switch")
                .setErrorMessage(errorMessage)
                .build())
    }
}
