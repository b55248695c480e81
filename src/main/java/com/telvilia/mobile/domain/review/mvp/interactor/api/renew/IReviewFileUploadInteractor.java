/*
 * Defines uploading a review file: callers register one or more Callback listeners, start an
 * upload with a parameter object and an uploader listener, and can cancel it.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.renew;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.FileUploadRequestParam;
import com.telvilia.mobile.domain.review.uploader.Uploader;

/**
 * 리뷰 파일 업로드 인터페이스
 */
public interface IReviewFileUploadInteractor {

    void addCallback(@NonNull final Callback callback);

    void removeCallback(@NonNull final Callback callback);

    void uploadFile(@NonNull final FileUploadRequestParam param, final Uploader.OnUploadListener listener);

    void cancel();

    /**
     * requestCode says which request finished, and onUploadSuccess still carries hasError and an
     * error message.
     */
    interface Callback {

        void onUploadStarted();

        void onUploadCancelled();

        void onUploadError(final String errMsg, final int requestCode);

        void onUploadSuccess(final Object responseObject, final int requestCode, final boolean hasError, final String errorMessage);
    }
}
