/*
 * Runs a global login check for a scene through the repository, doing the work on the IO scheduler
 * and delivering results on the main thread. Tracking events under the global_login_check scenario
 * mark the start, a success, a data-less result, or a transport failure. A response that carries
 * data becomes a Response, and one without data becomes an AuthnException error built from its
 * code and message.
 */
package com.telvilia.mobile.platform.member.consent.domain

import com.telvilia.mobile.foundation.arch.SchedulerProvider
import com.telvilia.mobile.platform.member.consent.data.GLobalLoginCheckResponse
import com.telvilia.mobile.platform.member.consent.data.GlobalLoginCheckRepository
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.marketswitch.data.AuthnException
import com.telvilia.mobile.platform.member.schema.MemberMarketSwitchTracking
import io.reactivex.rxjava3.core.Observable

class GlobalLoginCheckUseCaseImpl(
    private val schedulers: SchedulerProvider,
    private val repository: GlobalLoginCheckRepository
) : GlobalLoginCheckUseCase {

    private fun logTracking(eventName: String, message: String? = null) {
        Member.logInteractor2.log(
            MemberMarketSwitchTracking.Builder(eventName)
                .setScenario("global_login_check")
                .setErrorMessage(message)
                .build()
        )
    }

    override fun invoke(params: GlobalLoginCheckUseCase.Request): Observable<GlobalLoginCheckUseCase.Response> {
        // Logged when invoke is called, not on subscription, so a start is recorded even if the
        // Observable is never subscribed.
        logTracking("request_start")
        return repository.globalLoginCheck(scene = params.scene)
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.mainThread)
            .doOnError { error ->
                logTracking("request_failure", "$error, message ${error.message}")
            }
            .flatMap { resp ->
                val newResp: Observable<GlobalLoginCheckUseCase.Response>
                if (resp.data != null) {
                    logTracking("request_success")
                    newResp = Observable.just(GlobalLoginCheckUseCase.Response(resp.data))
                }else {
                    logTracking("request_failed")
                    newResp = Observable.error { resp.toAuthnError() }
                }
                newResp
            }
    }

    private fun GLobalLoginCheckResponse.toAuthnError(): Throwable {
        return AuthnException(code = this.code, message = this.message)
    }

}
