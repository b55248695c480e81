package com.telvilia.mobile.domain.review.mvp.interactor.api

import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO
import com.telvilia.mobile.domain.review.model.FeedbackTemplateType
import com.telvilia.mobile.domain.review.model.dto.FileUploadInfoVO
import com.telvilia.mobile.domain.review.model.dto.ReviewImageVO

/**
 * 첨부파일 업로드 Interactor 인터페이스
 *
 * 이미지 업로드와 비디오 업로드를 모두 지원
 */
internal interface AttachmentUploadInteractor {

    /**
     * 이미지 업로드 콜백
     */
    interface UploadCallback {
        /**
         * completed can be empty when the response carries no parsable result.
         */
        fun onSuccess(type: FeedbackTemplateType, completed: List<ReviewImageVO>)
        /**
         * Carries no cause. It covers caching errors, no cached files, a null response body and
         * upload errors alike.
         */
        fun onFailure()
    }

    /**
     * 이미지 Multipart 업로드
     *
     * @param url 업로드 URL
     * @param parameterName 멀티파트 파라미터명
     * @param type 업로드 타입
     * @param images 업로드할 이미지 목록
     * @param callback 업로드 결과 콜백
     */
    fun uploadImages(
        url: String,
        parameterName: String,
        type: FeedbackTemplateType,
        images: List<ReviewImageVO>,
        callback: UploadCallback
    )

    /**
     * 비디오 업로드
     *
     * @param video 비디오 정보
     * @param info 업로드 정보
     */
    fun uploadVideo(video: ReviewVideoVO, info: FileUploadInfoVO)

    /**
     * 업로드 취소
     */
    fun cancel()
}
