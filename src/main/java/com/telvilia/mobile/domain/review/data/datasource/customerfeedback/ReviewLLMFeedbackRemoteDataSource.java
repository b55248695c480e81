/*
 * Declares a DataSource call that sends an LLMFeedbackPayloadVO to a caller-given URL and returns
 * a Single emitting one LLMFeedbackResultVO or an error.
 */
package com.telvilia.mobile.domain.review.data.datasource.customerfeedback;

import com.telvilia.mobile.domain.review.dto.LLMFeedbackPayloadVO;
import com.telvilia.mobile.domain.review.dto.LLMFeedbackResultVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface ReviewLLMFeedbackRemoteDataSource extends DataSource {
    @NotNull
    Single<LLMFeedbackResultVO> requestFeedback(@NotNull String url, @NotNull LLMFeedbackPayloadVO payload);
}
