/*
 * Declares how a reviewer profile is loaded, saved and reset remotely; each call emits a profile
 * value object through an RxJava Single.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.domain.review.dto.ReviewerProfileVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReviewerProfileDataSource extends DataSource {

    /**
     * Paging and count arguments are boxed and nullable, so any of them, and userId, may be left
     * out.
     */
    @NotNull Single<ReviewerProfileVO> loadReviewerProfile(@Nullable String userId, @Nullable Long page, @Nullable Long size, @Nullable String sort, @Nullable Long fakeReviewCount, @Nullable Long productReviewCount);

    /**
     * userId is required. self is an optional string, and privateContent is a primitive flag.
     */
    @NotNull Single<ReviewerProfileVO> saveReviewerProfile(@NotNull String userId, @Nullable String self, boolean privateContent);

    @NotNull Single<ReviewerProfileVO> resetReviewerProfile(@NotNull String userId);

    /**
     * Empty nested final class that declares no members.
     */
    final class DefaultImpls {
    }
}
