/*
 * Declares the contract for a single-result use case that registers easy login v2. It takes
 * impression attributes as input and returns two account save results.
 */
package com.telvilia.mobile.platform.member.easyloginv2.domain.usecase

import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.AccountSaveResult
import com.telvilia.mobile.platform.member.schema.EasyLoginTokenGenerateImpression

interface RegisterEasyLoginV2UseCase :
    SingleUseCase<RegisterEasyLoginV2UseCase.Params, RegisterEasyLoginV2UseCase.Result> {
    /**
     * All four fields are nullable, so a caller may leave any impression attribute unset.
     */
    data class Params(
        val actionType: EasyLoginTokenGenerateImpression.ActionType?,
        val loginBy: EasyLoginTokenGenerateImpression.LoginBy?,
        val enrollmentSource: EasyLoginTokenGenerateImpression.EnrollmentSource?,
        val pageName: EasyLoginTokenGenerateImpression.PageName?
    ) : UseCaseContract.Request

    /**
     * Holds one AccountSaveResult for v1 and one for v2, so callers can check each outcome
     * separately.
     */
    data class Result(
        val v1Result: AccountSaveResult,
        val v2Result: AccountSaveResult
    ) : VO
}
