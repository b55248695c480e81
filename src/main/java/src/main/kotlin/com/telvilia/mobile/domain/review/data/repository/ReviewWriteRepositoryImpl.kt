/*
 * Delegates review-writing operations to two data sources and holds no state. File-upload info and
 * uploads go to fileUploadInfoDataSource, while template, filter, save, delete and video-status
 * requests go to writeRemoteDataSource. Return types are inferred from those sources. Nullable
 * arguments such as url and token are forwarded unchanged, so any null handling happens in the
 * data sources.
 */
package com.telvilia.mobile.domain.review.data.repository

import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.data.datasource.FileUploadInfoDataSource
import com.telvilia.mobile.domain.review.data.datasource.ReviewWriteRemoteDataSource
import com.telvilia.mobile.domain.review.dto.FileUploadRequestParam
import com.telvilia.mobile.domain.review.dto.ReviewWriteVO

class ReviewWriteRepositoryImpl(
    private val writeRemoteDataSource: ReviewWriteRemoteDataSource,
    private val fileUploadInfoDataSource: FileUploadInfoDataSource
) : ReviewWriteRepository {

    override fun loadFileUploadInfo(interceptors: List<RequestInterceptor>) =
        fileUploadInfoDataSource.loadFileUploadInfo(interceptors)

    override fun requestDeleteReview(
        url: String?,
        interceptors: List<RequestInterceptor>
    ) = writeRemoteDataSource.requestDeleteReview(url, interceptors)

    override fun requestFileUpload(requestParam: FileUploadRequestParam) =
        fileUploadInfoDataSource.requestFileUpload(requestParam)

    /**
     * token and url are both String?, so swapping them in this forwarding call would still compile
     * but would send the wrong values.
     */
    override fun requestReviewTemplate(
        writeMode: ReviewConstants.ReviewWriteMode,
        token: String?,
        url: String?,
        interceptors: List<RequestInterceptor>
    ) =
        writeRemoteDataSource.requestReviewTemplate(writeMode, token, url, interceptors)

    override fun requestReviewWriteFilter(
        url: String?,
        interceptors: List<RequestInterceptor>
    ) = writeRemoteDataSource.requestReviewWriteFilter(url, interceptors)

    override fun requestSaveReview(
        reviewWriteVO: ReviewWriteVO,
        interceptors: List<RequestInterceptor>
    ) =
        writeRemoteDataSource.requestSaveReview(reviewWriteVO, interceptors)

    /**
     * All three String? arguments are forwarded by position, so keep their order matched to the
     * data source.
     */
    override fun requestUpdateVideoStatus(
        url: String?,
        videoStatusKey: String?,
        videoStatus: String?,
        interceptors: List<RequestInterceptor>
    ) =
        writeRemoteDataSource.requestUpdateVideoStatus(url, videoStatusKey, videoStatus, interceptors)
}
