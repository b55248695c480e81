package com.telvilia.mobile.domain.review.mvp.interactor.api

import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO
import com.telvilia.mobile.domain.review.model.dto.CustomerFeedbackResponseVO
import com.telvilia.mobile.domain.review.model.dto.CustomerFeedbackSubmitResponseVO
import com.google.gson.JsonObject

/**
 * 피드백 처리 인터페이스
 */
internal interface FeedbackInteractor {

    /**
     * 피드백 등록 폼, 업로드 설정값을 가져오기 위한 콜백
     */
    interface TemplateCallback {
        /**
         * 로딩 성공 (템플릿 + 파일 업로드 정보)
         * @param response 피드백 폼 및 파일 업로드 정보
         */
        fun onTemplateSuccess(response: CustomerFeedbackResponseVO)

        /**
         * 로딩 오류 (네트워크 오류 등)
         */
        fun onTemplateFail()

        /**
         * 로딩 실패 (비즈니스 오류)
         * @param error 에러 정보
         */
        fun onTemplateError(error: JsonReviewErrorInfoVO.ReviewErrorInfo)
    }

    /**
     * 피드백 등록 콜백
     */
    interface SubmitCallback {
        /**
         * 제출 성공
         * @param response 제출 결과
         */
        fun onSubmitSuccess(response: CustomerFeedbackSubmitResponseVO)

        /**
         * 제출 실패
         * @param errorInfo 에러 정보 (optional)
         */
        fun onSubmitFail(errorInfo: JsonReviewErrorInfoVO.ReviewErrorInfo? = null)
    }

    /**
     * 피드백 등록 폼, 파일 업로드 정보 로드
     *
     * - [고객피드백서식] API 호출
     * - [파일업로드정보] API 호출
     *
     * @param url 피드백 서식 요청 URL
     * @param reviewId 리뷰 ID
     * @param writeType 작성 타입
     * @param callback 로딩 콜백
     */
    fun loadTemplate(url: String, reviewId: Long, writeType: String, callback: TemplateCallback)

    /**
     * 피드백 등록 폼, 파일 업로드 정보 로드 (URL 직접 사용)
     *
     * @param url 피드백 폼 URL
     * @param callback 로딩 콜백
     */
    fun loadTemplateByUrl(url: String, callback: TemplateCallback)

    /**
     * 피드백 실제 등록,
     *
     * - [피드백서식제출] API 호출
     *
     * @param url 요청 URL
     * @param body 요청 JSON 객체
     * @param callback 결과 콜백
     */
    fun submitFeedback(url: String, body: JsonObject, callback: SubmitCallback)

    /**
     * 작업 중단
     */
    fun cancel()
}
