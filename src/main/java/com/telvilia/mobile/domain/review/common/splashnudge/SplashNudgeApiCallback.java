package com.telvilia.mobile.domain.review.common.splashnudge;

import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Result callback for SplashNudgeApiHandler. Submit and edit successes are reported separately,
 * and any failure goes to onError.
 */
public interface SplashNudgeApiCallback {

    /** 제출하기 성공 후 호출 */
    void onSubmitSuccess(@Nullable String productId, @NotNull FirstReviewNudgeEntity entity);

    /** 수정하기 성공 후 호출 */
    void onEditSuccess(@NotNull FirstReviewNudgeEntity entity);

    /** API 실패 시 호출 */
    void onError(@NotNull ErrorState error);
}
