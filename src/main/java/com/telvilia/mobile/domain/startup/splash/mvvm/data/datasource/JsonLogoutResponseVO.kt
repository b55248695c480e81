/*
 * Logout API response whose rdata returns the constructor payload unchanged.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.data.datasource

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

/**
 * 로그아웃 API 응답 VO.
 */
data class JsonLogoutResponseVO(
    private val rData: Any
) : JsonResponse() {
    override val rdata: Any
        get() = rData
}
