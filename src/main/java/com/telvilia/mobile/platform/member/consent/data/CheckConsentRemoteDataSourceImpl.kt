/*
 * Calls the consent API with a global-login terms request and turns each response into either its
 * payload or an error. The two overloads differ only in whether a member serial is sent to the
 * API.
 */
package com.telvilia.mobile.platform.member.consent.data

import io.reactivex.rxjava3.core.Observable

class CheckConsentRemoteDataSourceImpl(private val api: CheckConsentApi) : CheckConsentRemoteDataSource {

    override fun checkConsent(targetMarket: String, targetLanguage: String, memberSrl: String): Observable<Any> {
        return api.checkConsent(memberSrl,
                CheckConsentRequest(
                        targetMarket,
                        targetLanguage,
                        "GLOBAL_LOGIN"
                )
        ).flatMap {
            // A response whose payload or payload code is null becomes an error from
            // createBadResponseException, so subscribers receive only payloads that carry a code.
            if (it.rData?.code != null) {
                Observable.just(it.rData)
            } else {
                Observable.error(it.createBadResponseException())
            }
        }
    }

    override fun checkConsent(targetMarket: String, targetLanguage: String): Observable<Any> {
        return api.checkConsent(CheckConsentRequest(
                targetMarket,
                targetLanguage,
                "GLOBAL_LOGIN"
        )
        ).flatMap {
            if (it.rData?.code != null) {
                Observable.just(it.rData)
            } else {
                Observable.error(it.createBadResponseException())
            }
        }
    }
}
