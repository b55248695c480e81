package com.telvilia.mobile.domain.startup.onboarding.datasource

/**
 * API 에러 타입
 * 온보딩 API 호출 시 발생할 수 있는 에러를 정의
 */
sealed class ApiError(message: String) : Throwable(message) {
    /**
     * 요청 실패 (응답의 isSuccess가 false)
     */
    data class RequestFailed(override val message: String) : ApiError(message)

    /**
     * 데이터 없음 (rData가 null)
     */
    data class DataNotAvailable(override val message: String) : ApiError(message)

    /**
     * API 엔드포인트 비어있음
     */
    data class EmptyEndPoint(override val message: String) : ApiError(message)
}
