/*
 * Defines the consent check contract: a request gives a target market, a language and memberSrl,
 * and the response observable emits the agreement terms returned for them.
 */
package com.telvilia.mobile.platform.member.consent.domain

import com.telvilia.mobile.foundation.arch.ObservableUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.platform.member.consent.data.AgreementTermsVO

interface CheckConsentUseCase : ObservableUseCase<CheckConsentUseCase.Request, CheckConsentUseCase.Response> {
    /**
     * The implementation sends memberSrl only while isRemovingMemberSrlFromMemberDomainApis is
     * off.
     */
    data class Request(
        val targetMarket: String,
        val targetLanguage: String,
        @Deprecated("Should be removed after isRemovingMemberSrlFromMemberDomainApis launches to B")
        val memberSrl: String
    ) : UseCaseContract.Request

    data class Response(
        val consentDetail: AgreementTermsVO
    ) : UseCaseContract.Response
}
