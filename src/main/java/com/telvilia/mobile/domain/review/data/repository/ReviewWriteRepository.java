/*
 * Contract for writing, saving and deleting reviews and uploading their files. Every method
 * returns a Single, so each request ends in exactly one value or one error. Most methods take an
 * interceptor list to pass along with the request, but requestFileUpload takes only its
 * FileUploadRequestParam.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.dto.FileUploadInfoVO;
import com.telvilia.mobile.domain.review.dto.FileUploadRequestParam;
import com.telvilia.mobile.domain.review.dto.JsonReviewDeleteVO;
import com.telvilia.mobile.domain.review.dto.ReviewSaveResultVO;
import com.telvilia.mobile.domain.review.dto.ReviewWritableVO;
import com.telvilia.mobile.domain.review.dto.ReviewWriteVO;
import com.telvilia.mobile.domain.review.dto.WriteTemplateBodyVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.foundation.util.data.Optional;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReviewWriteRepository extends Repository {
    /**
     * The write mode is required, while productId and sellerInfoId are nullable, so a template can
     * be requested with either identifier absent.
     */
    @NotNull
    Single<WriteTemplateBodyVO> requestReviewTemplate(
            @NotNull ReviewConstants.ReviewWriteMode reviewWriteMode,
            @Nullable String productId,
            @Nullable String sellerInfoId,
            @NotNull List<? extends Interceptor<?>> interceptors
    );

    @NotNull
    Single<ReviewWritableVO> requestReviewWriteFilter(
            @Nullable String productId,
            @NotNull List<? extends Interceptor<?>> interceptors
    );

    @NotNull
    Single<ReviewSaveResultVO> requestSaveReview(
            @NotNull ReviewWriteVO reviewWriteVO,
            @NotNull List<? extends Interceptor<?>> interceptors
    );

    @NotNull
    Single<FileUploadInfoVO> loadFileUploadInfo(
            @NotNull List<? extends Interceptor<?>> interceptors
    );

    /**
     * The result is the project's own Optional, not java.util.Optional, and may hold no bytes, so
     * callers must check for absence before using the payload.
     */
    @NotNull
    Single<Optional<byte[]>> requestFileUpload(
            @NotNull FileUploadRequestParam fileUploadRequestParam
    );

    @NotNull
    Single<ReviewContentVO> requestUpdateVideoStatus(
            @Nullable String productId,
            @Nullable String templateId,
            @Nullable String sellerInfoId,
            @NotNull List<? extends Interceptor<?>> interceptors
    );

    /**
     * Returns only the nested DeleteBodyVO of JsonReviewDeleteVO rather than the whole response
     * object.
     */
    @NotNull
    Single<JsonReviewDeleteVO.DeleteBodyVO> requestDeleteReview(
            @Nullable String productId,
            @NotNull List<? extends Interceptor<?>> interceptors
    );
}
