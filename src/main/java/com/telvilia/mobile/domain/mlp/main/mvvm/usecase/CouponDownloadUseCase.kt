/*
 * Declares the contract for a coupon download request: the URL and optional interceptors go in,
 * and a nullable download-all result comes out.
 */
package com.telvilia.mobile.domain.mlp.main.mvvm.usecase

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CouponDownloadAllResultVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.network.core.callback.Interceptor

interface CouponDownloadUseCase : SingleUseCase<CouponDownloadUseCase.Param, CouponDownloadUseCase.Result> {
    data class Param(val url: String?, val interceptors: List<Interceptor<*>>? = null) : UseCaseContract.Request
    data class Result(val downloadResult: CouponDownloadAllResultVO?) : UseCaseContract.Response
}
