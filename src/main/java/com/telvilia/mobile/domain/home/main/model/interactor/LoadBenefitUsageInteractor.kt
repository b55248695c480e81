package com.telvilia.mobile.domain.home.main.model.interactor

import com.telvilia.mobile.common.dto.widget.BenefitUsageEntity

/**
 * BenefitUsage 비동기 로드 인터랙터.
 * 성공 콜백으로 BenefitUsageEntity 를 전달하고, 실패 콜백으로 FailType을 전달합니다.
 */
interface LoadBenefitUsageInteractor {
    /**
     * 로드실패 시 반환되는 실패해당 타입
     */
    enum class FailType {
        /**
         * A null response, a non-success flag or a thrown error.
         */
        ERROR,
        /**
         * A successful response whose first module has no entity.
         */
        EMPTY_RESPONSE
    }

    /**
     * Retry 를 위한 count 를 세팅. 음수이면 적용하지 않음
     *
     * @param retryCount retry 횟수
     */
    fun setRetryCount(retryCount: Int)

    /**
     * url 로 BenefitUsage 를 요청. 이미 요청 중이면 무시
     *
     * @param url BenefitUsage 요청 URL
     * @param onSuccess 성공 콜백
     * @param onFail 실패 콜백
     */
    fun load(url: String, onSuccess: (BenefitUsageEntity) -> Unit, onFail: (FailType) -> Unit)

    /**
     * 요청한 API 호출을 취소
     */
    fun cancel()
}
