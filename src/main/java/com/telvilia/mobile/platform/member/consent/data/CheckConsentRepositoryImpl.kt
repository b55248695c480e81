/*
 * Passes consent checks straight through to the remote data source, choosing the overload by
 * whether a member serial is given; nothing is cached or mapped here.
 */
package com.telvilia.mobile.platform.member.consent.data

import io.reactivex.rxjava3.core.Observable

class CheckConsentRepositoryImpl(private val ds: CheckConsentRemoteDataSource): CheckConsentRepository {
    override fun checkConsent(targetMarket: String,
                              targetLanguage: String,
                              memberSrl: String): Observable<Any> {
        return ds.checkConsent(targetMarket, targetLanguage, memberSrl)
    }

    override fun checkConsent(targetMarket: String, targetLanguage: String): Observable<Any> {
        return ds.checkConsent(targetMarket, targetLanguage)
    }
}
