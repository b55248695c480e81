/*
 * Defines reviewer profile operations: loading a reviewer, blocking one, and updating a nickname,
 * image and favorite flag. All results go to the single Callback set beforehand.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.renew;

import androidx.annotation.NonNull;

/**
 * 리뷰어 프로필 Interactor
 */
public interface IReviewerProfileInteractor {

    void setCallback(@NonNull final Callback callback);

    void loadReviewerInfo(final String reviewerId);

    void blockReviewer(final String reviewerId);

    void updateReviewerProfile(final String nickName, final String imageUrl, final boolean isFavorite);

    void cancel();

    /**
     * onLoadSuccess carries hasError and errorMessage, so a successful load can still report an
     * error.
     */
    interface Callback {

        void onRequestStarted();

        void onRequestCancelled();

        void onLoadError(final String errMsg, final int requestCode);

        void onLoadSuccess(final Object responseObject, final int requestCode, final boolean hasError, final String errorMessage);
    }
}
