/*
 * Contract for a reviewer profile: load and observe the profile, load and observe image file
 * upload info, save the profile with a flag for a changed image, and reset it. The loads, the save
 * and the reset return Completable, and the two subscribe methods return Observables.
 */
package com.telvilia.mobile.domain.review.data.repository.reviewprofile;

import com.telvilia.mobile.domain.review.dto.FileUploadInfoVO;
import com.telvilia.mobile.domain.review.dto.ReviewerProfileResultVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReviewerProfileRepository extends Repository {
    @NotNull
    Observable<ReviewerProfileResultVO> subscribeReviewerProfile();

    /**
     * All six parameters are nullable, so callers may pass null for any value they lack.
     */
    @NotNull
    Completable loadReviewerProfile(@Nullable String userReviewTotalLifeResponse,
                                    @Nullable Long categoryIds, @Nullable Long productId,
                                    @Nullable String visibleListContentsCount, @Nullable Long productIdWithOptions,
                                    @Nullable Long visibleItemCount);

    @NotNull
    Observable<FileUploadInfoVO> subscribeImageFileUploadInfo();


    @NotNull
    Completable loadImageFileUploadInfo();


    /**
     * userId is required and imageChanged must always be given, while profileContentsOrderNumber
     * may be null.
     */
    @NotNull
    Completable saveReviewerProfile(@NotNull String userId, @Nullable String profileContentsOrderNumber,
                                    boolean imageChanged);


    @NotNull
    Completable resetReviewerProfile(@NotNull String interceptors);


    final class DefaultImpls {
    }
}
