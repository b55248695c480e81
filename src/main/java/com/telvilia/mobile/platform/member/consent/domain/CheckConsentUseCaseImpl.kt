/*
 * Runs the consent check. It logs a start event, asks the repository for agreement terms, and
 * turns the reply into a use-case response or an AuthnException. The repository call is subscribed
 * on the io scheduler and observed on the main thread. Repository errors are logged through
 * doOnError before they pass on. Failures raised later in flatMap log their own event instead.
 */
package com.telvilia.mobile.platform.member.consent.domain

import com.telvilia.mobile.foundation.arch.SchedulerProvider
import com.telvilia.mobile.platform.member.consent.data.CheckConsentRepository
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.marketswitch.data.AuthnException
import com.telvilia.mobile.platform.member.network.BadResponseException
import com.telvilia.mobile.platform.member.schema.MemberMarketSwitchTracking

import io.reactivex.rxjava3.core.Observable

internal class CheckConsentUseCaseImpl(
    private val schedulers: SchedulerProvider,
    private val repository: CheckConsentRepository,
) : CheckConsentUseCase {

    /**
     * Sends one tracking event under the check_consent scenario; message fills the error message
     * field and stays null for start and success events.
     */
    private fun logEvent(eventName: String, message: String? = null) {
        Member.logInteractor2.log(
            MemberMarketSwitchTracking.Builder(eventName)
                .setScenario("check_consent") // 시나리오 값을 설정합니다.
                .setErrorMessage(message)
                .build()
        )
    }

    override fun invoke(params: CheckConsentUseCase.Request): Observable<CheckConsentUseCase.Response> {
        logEvent(
            "request_start",
            null
        )
        // The flag picks the repository overload: when it is on, memberSrl is left out of the
        // call.
        return when (Member.isRemovingMemberSrlFromMemberDomainApis()) {
            true -> repository.checkConsent(
                params.targetMarket,
                params.targetLanguage
            )

            false -> repository.checkConsent(
                params.targetMarket,
                params.targetLanguage,
                params.memberSrl
            )
        }
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.mainThread)
            .doOnError { throwable ->
                when (throwable) {
                    is AuthnException -> logEvent(
                        "request_failure",
                        "code: ${throwable.code}, message: ${throwable.message}"
                    )

                    is BadResponseException -> logEvent(
                        "request_failure",
                        "code: ${throwable.rCode}, message: ${throwable.rMessage}"
                    )

                    else -> logEvent(
                        "request_failure",
                        "$throwable, message ${throwable.message}"
                    )
                }
            }
            .flatMap {
                val data = it.data
                val showConsentPage = data?.showConsentPage

                // Only showConsentPage decides the outcome. True needs a non-empty consentPageUrl,
                // false passes the terms through, and null, including a missing data, becomes an
                // AuthnException.
                when {
                    true == showConsentPage -> {
                        (it.data?.takeIf { vo -> !vo.consentPageUrl.isNullOrEmpty() }?.let { vo ->
                            logEvent("request_success", null)
                            Observable.just(CheckConsentUseCase.Response(vo))
                        } ?: run {
                            logEvent(
                                "request_failure",
                                "code: ${it.code}, message: ${it.message}"
                            )
                            // The exception is built lazily from the reply's code and message.
                            // Because this runs after doOnError, the failure is logged only by the
                            // event above.
                            Observable.error<CheckConsentUseCase.Response> { AuthnException(it.code, it.message) }
                        })
                    }

                    false == showConsentPage -> {
                        logEvent("request_success", null)
                        // Here data is non-null, since showConsentPage came out false rather than
                        // null, so the !! cannot throw.
                        Observable.just(CheckConsentUseCase.Response(it.data!!))
                    }

                    else -> {
                        logEvent("request_failure", "code: ${it.code}, message: ${it.message}")
                        Observable.error<CheckConsentUseCase.Response> { AuthnException(it.code, it.message) }
                    }
                }
            }
    }
}
