/*
 * Contract for a single-result use case that takes easy-login page params and answers with a
 * sealed Result naming the page to show.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain

import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.model.EasyLoginPage

interface DecideEasyLoginPageUseCase :
    SingleUseCase<DecideEasyLoginPageUseCase.Request, DecideEasyLoginPageUseCase.Result> {

    data class Request(
        val config: EasyLoginPageParams
    ) : UseCaseContract.Request

    sealed class Result : UseCaseContract.Response {

        /**
         * Only subtype, so a when over Result needs no other branch.
         */
        data class Show(val page: EasyLoginPage) : Result()
    }
}
