/*
 * Declares a request/observe pair for feedback on a review: requestFeedback sends the
 * LLMFeedbackPayloadVO for a reviewId and signals only completion or error, and the
 * LLMFeedbackResultVO is delivered through subscribeFeedbackResult.
 */
package com.telvilia.mobile.domain.review.data.repository.customerfeedback;

import com.telvilia.mobile.domain.review.dto.LLMFeedbackPayloadVO;
import com.telvilia.mobile.domain.review.dto.LLMFeedbackResultVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface ReviewLLMFeedbackRepository extends Repository {
    @NotNull
    Completable requestFeedback(@NotNull String reviewId, @NotNull LLMFeedbackPayloadVO payload);

    @NotNull
    Observable<LLMFeedbackResultVO> subscribeFeedbackResult();
}
