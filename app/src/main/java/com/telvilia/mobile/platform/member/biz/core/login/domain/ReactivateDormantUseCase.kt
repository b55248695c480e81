/*
 * Declares the reactivation use case contract through SingleUseCase, so calling it yields a
 * Single. A Request wraps the ReactivateRequestParam to send, and a Response wraps the resulting
 * ReactivateDormantData.
 */
package com.telvilia.mobile.platform.member.biz.core.login.domain

import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.platform.member.dto.ReactivateDormantData
import com.telvilia.mobile.platform.member.dto.ReactivateRequestParam

interface ReactivateDormantUseCase : SingleUseCase<ReactivateDormantUseCase.Request, ReactivateDormantUseCase.Response> {
    data class Request(val param: ReactivateRequestParam) : UseCaseContract.Request

    data class Response(val data: ReactivateDormantData) : UseCaseContract.Response
}
